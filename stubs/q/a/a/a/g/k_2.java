package q.a.a.a.g;

import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.OrFileFilter;

import java.util.List;

// Stand-in for commons-io OrFileFilter.
public class k_2 extends OrFileFilter implements h_2 {
    public k_2(List<IOFileFilter> filters) {
        super(filters);
    }
}
