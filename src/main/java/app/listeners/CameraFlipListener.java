/*
 * Switches the recorder's camera between front and back on click, unless a video is being recorded
 * at that moment.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.pridafen.app.R;
import com.pridafen.app.activities.RecorderActivity;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Facing;

public final class CameraFlipListener implements View.OnClickListener {

    public final RecorderActivity activity;

    public CameraFlipListener(final RecorderActivity activity) {
        this.activity = activity;
    }

    /**
     * If isTakingVideo() is true the flip is refused with a toast.
     */
    @Override
    public void onClick(View v) {
        if (activity.cameraView.isTakingVideo()) {
            Toast.makeText(activity, R.string.recorder_error_in_progress, Toast.LENGTH_SHORT)
                    .show();
        } else {
            final CameraView cameraView = activity.cameraView;
            // The new facing is the opposite of the engine's current one; a facing other than
            // FRONT or BACK matches no case, so the camera is left as it is.
            switch (cameraView.mCameraEngine.getFacing()) {
                case FRONT:
                    cameraView.setFacing(Facing.BACK);
                    break;

                case BACK:
                    cameraView.setFacing(Facing.FRONT);
                    break;
            }
            cameraView.mCameraEngine.getFacing();
        }
    }
}
