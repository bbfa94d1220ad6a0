// Mobile Ads settings manager stand-in: every remote call is a local no-op.
package f.n.b.e.h.a;

import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

public class pk2 {
    public List<Object> z7() throws RemoteException {
        return new ArrayList<>();
    }

    public void h4(rl2.a callback) throws RemoteException {
    }

    public void B6(ra creator) throws RemoteException {
    }

    public void S() throws RemoteException {
    }

    public void X3(String adUnit, ObjectWrapper<?> wrapper) throws RemoteException {
    }
}
