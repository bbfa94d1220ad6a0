package q.a.a.a;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// Stand-in for commons-io IOUtils: a is copy.
public class e_2 {
    public static int a(InputStream in, OutputStream out) throws IOException {
        return IOUtils.copy(in, out);
    }
}
