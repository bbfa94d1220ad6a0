package q.a.a.a.g;

import org.apache.commons.io.IOCase;
import org.apache.commons.io.filefilter.SuffixFileFilter;

import q.a.a.a.c_2;

// Stand-in for commons-io SuffixFileFilter.
public class l_2 extends SuffixFileFilter implements h_2 {
    public l_2(String suffix, c_2 caseSensitivity) {
        super(suffix, IOCase.valueOf(caseSensitivity.name()));
    }
}
