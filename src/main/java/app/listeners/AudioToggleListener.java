/*
 * Toggles audio capture on the recorder's camera view and swaps the button icon to match. It reads
 * the current audio mode on each click, so the icon and the mode always flip together.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageButton;

import com.otaliastudios.cameraview.controls.Audio;
import com.pridafen.app.R;
import com.pridafen.app.activities.RecorderActivity;

public final class AudioToggleListener implements View.OnClickListener {
  public final RecorderActivity activity;
  public final ImageButton button;

  @Override
  public final void onClick(View view) {
    // Any mode other than OFF counts as on, so a click from that state switches audio to OFF.
    if (activity.cameraView.getAudio() == Audio.OFF) {
      button.setImageResource(R.drawable.ic_voice_on);
      activity.cameraView.setAudio(Audio.ON);
    } else {
      button.setImageResource(R.drawable.ic_voice_off);
      activity.cameraView.setAudio(Audio.OFF);
    }
  }

  public AudioToggleListener(RecorderActivity activity, ImageButton button) {
    super();
    this.activity = activity;
    this.button = button;
  }
}
