package q.a.a.a.g;

import org.apache.commons.io.filefilter.FalseFileFilter;

// Stand-in for commons-io FalseFileFilter; b is its instance.
public class e_2 extends FalseFileFilter implements h_2 {
    public static final e_2 b = new e_2();
}
