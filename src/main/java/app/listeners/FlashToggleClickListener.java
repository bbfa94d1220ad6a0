package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.pridafen.app.R;
import com.pridafen.app.activities.RecorderActivity;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;

public final class FlashToggleClickListener implements View.OnClickListener {

    public final RecorderActivity activity;

    public FlashToggleClickListener(RecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // While a video is being taken, the flash is left unchanged and an error toast is shown.
        if (activity.cameraView.isTakingVideo()) {
            Toast.makeText(activity, R.string.recorder_error_in_progress, Toast.LENGTH_SHORT).show();
        } else {
            // Toggle the torch on or off.
            CameraView camera = activity.cameraView;
            // Any mode other than OFF, such as AUTO, switches to OFF.
            camera.setFlash(camera.getFlash() == Flash.OFF ? Flash.TORCH : Flash.OFF);
        }
    }
}
