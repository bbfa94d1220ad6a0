package q.a.a.a.g;

import org.apache.commons.io.filefilter.FileFileFilter;

// Stand-in for commons-io FileFileFilter; a is its instance.
public class f_2 extends FileFileFilter implements h_2 {
    public static final f_2 a = new f_2();
}
