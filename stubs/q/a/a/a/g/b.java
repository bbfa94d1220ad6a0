package q.a.a.a.g;

import org.apache.commons.io.filefilter.AgeFileFilter;

// Stand-in for commons-io AgeFileFilter.
public class b extends AgeFileFilter implements h_2 {
    public b(long cutoff) {
        super(cutoff);
    }
}
