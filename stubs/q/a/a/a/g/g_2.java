package q.a.a.a.g;

import org.apache.commons.io.filefilter.AndFileFilter;
import org.apache.commons.io.filefilter.FileFilterUtils;
import org.apache.commons.io.filefilter.IOFileFilter;

import java.util.List;

// Stand-in for commons-io FileFilterUtils: a is and, b is toList.
public class g_2 {
    public static h_2 a(h_2... filters) {
        return new And(FileFilterUtils.toList(filters));
    }

    public static List<IOFileFilter> b(h_2... filters) {
        return FileFilterUtils.toList(filters);
    }

    static class And extends AndFileFilter implements h_2 {
        And(List<IOFileFilter> filters) {
            super(filters);
        }
    }
}
