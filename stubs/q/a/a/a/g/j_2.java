package q.a.a.a.g;

import org.apache.commons.io.filefilter.NotFileFilter;

// Stand-in for commons-io NotFileFilter.
public class j_2 extends NotFileFilter implements h_2 {
    public j_2(h_2 filter) {
        super(filter);
    }
}
