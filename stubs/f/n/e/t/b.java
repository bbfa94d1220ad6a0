// FirebaseDynamicLinks stand-in: no link service; intents carry no dynamic link, short links are the plain links.
package f.n.e.t;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class b {
    private static final b INSTANCE = new b();

    public static b c() {
        return INSTANCE;
    }

    /** getDynamicLink: succeeds with no link. */
    public Task<c_2> b(Intent intent) {
        return new Task<c_2>().set(null, null);
    }

    public a createDynamicLink() {
        return new a();
    }
}
