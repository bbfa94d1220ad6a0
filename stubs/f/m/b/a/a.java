package f.m.b.a;

import android.content.Context;
import android.view.SurfaceView;

// Stand-in for the visualizer library's GLSurfaceView copy (its package is unknown): its render
// thread's flags (GLThread) and the thread manager used as the lock; nothing renders.
public class a extends SurfaceView {
    public static final GLThreadManager sGLThreadManager = new GLThreadManager();
    public GLThread mGLThread = new GLThread();

    public a(Context context) {
        super(context);
    }

    public static class GLThread {
        public boolean mExited, mRequestPaused, mPaused, mRequestRender, mRenderComplete;
    }

    public static class GLThreadManager {
    }
}
