package q.a.a.a.g;

import org.apache.commons.io.filefilter.IOFileFilter;

// Stand-in for commons-io IOFileFilter under its obfuscated name.
public interface h_2 extends IOFileFilter {
}
