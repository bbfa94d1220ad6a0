package q.a.a.a;

import java.io.File;

// Stand-in for commons-io FilenameUtils: the two name separators and isSystemWindows.
public class b {
    public static final char a = '/';
    public static final char b = '\\';

    public static boolean a() {
        return File.separatorChar == b;
    }
}
