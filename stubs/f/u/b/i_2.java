package f.u.b;

import com.otaliastudios.cameraview.CameraView;

// Stand-in for CameraView's after-stopVideo runnable (restores keep-screen-on; nothing to restore here).
public class i_2 implements Runnable {
    public i_2(CameraView cameraView) {
    }

    @Override
    public void run() {
    }
}
