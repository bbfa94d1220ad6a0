package q.a.a.a.g;

import org.apache.commons.io.filefilter.DirectoryFileFilter;

// Stand-in for commons-io DirectoryFileFilter; b is its instance.
public class d_2 extends DirectoryFileFilter implements h_2 {
    public static final d_2 b = new d_2();
}
