package q.a.a.a;

import org.apache.commons.io.filefilter.IOFileFilter;

import java.io.File;
import java.io.FileFilter;
import java.util.Collection;

// Stand-in for commons-io FileUtils' innerListFiles (d), the recursive file listing: private in
// the library, so the commons-io jar has no name to call for it.
public class a {
    public static void d(Collection<File> files, File dir, IOFileFilter filter, boolean withDirs) {
        File[] found = dir.listFiles((FileFilter) filter);
        if (found == null) {
            return;
        }
        for (File f : found) {
            if (f.isDirectory()) {
                if (withDirs) {
                    files.add(f);
                }
                d(files, f, filter, withDirs);
            } else {
                files.add(f);
            }
        }
    }
}
