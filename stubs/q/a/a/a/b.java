package q.a.a.a;

import java.io.File;

// Stand-in for commons-io FilenameUtils: the two name separators and isSystemWindows (private
// and package-private in the library, so the commons-io jar has no name to call for them).
public class b {
    public static final char a = '/';
    public static final char b = '\\';

    public static boolean a() {
        return File.separatorChar == b;
    }
}
