package app.listeners;

import android.view.View;

import com.pridafen.app.R;
import com.pridafen.app.activities.RecorderActivity;
import com.otaliastudios.cameraview.CameraView;

public final class RecordToggleClickListener implements View.OnClickListener {
  public final RecorderActivity activity;

  public RecordToggleClickListener(RecorderActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    if (activity.cameraView.isTakingVideo()) {
      // Stop the running recording
      CameraView cameraView = activity.cameraView;
      cameraView.mCameraEngine.stopVideo();
      cameraView.mUiHandler.post(new f.u.b.i_2(cameraView));
      // Done is shown only after stopping. While recording it is INVISIBLE, so the layout
      // keeps its space.
      activity.findViewById(R.id.done).setVisibility(View.VISIBLE);
      activity.recordButton.setImageResource(R.drawable.record_start);
    } else {
      activity.findViewById(R.id.done).setVisibility(View.INVISIBLE);
      activity.recordButton.setImageResource(R.drawable.record_stop);
      activity.startRecording();
    }
  }
}
