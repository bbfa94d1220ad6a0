package f.m.b.a;

import android.content.Context;
import android.view.SurfaceView;

// Stand-in for the visualizer library's GLSurfaceView copy: its render thread's flags (j_2)
// and the thread manager (q) used as the lock; nothing renders.
public class a extends SurfaceView {
    public static final k_2 q = new k_2();
    public j_2 b = new j_2();

    public a(Context context) {
        super(context);
    }

    public static class j_2 {
        public boolean b, c, i, t, u;
    }

    public static class k_2 {
    }
}
