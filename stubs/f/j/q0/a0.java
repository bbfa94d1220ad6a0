package f.j.q0;

import android.app.ActivityThread;

// Stand-in for the Facebook SDK's Validate: e() sdkInitialized, which here sets the context up itself.
public class a0 {
    public static void e() {
        if (f.j.l_2.i == null) {
            f.j.l_2.i = ActivityThread.currentApplication();
        }
    }
}
