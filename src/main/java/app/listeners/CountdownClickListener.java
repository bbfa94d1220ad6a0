/*
 * Starts a countdown from the recorder screen: it collapses the sheet, reads the slider's value as
 * a duration, shows the countdown overlay and starts a RecordCountdownTimer that updates the count
 * text. A tap on the overlay goes to CountdownCancelListener, which holds the same timer.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.slider.Slider;
import com.pridafen.app.R;
import com.pridafen.app.activities.RecorderActivity;

public final class CountdownClickListener implements View.OnClickListener {
  public final RecorderActivity activity;
  public final BottomSheetBehavior sheet;

  @Override
  public final void onClick(View view) {
    sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    View countdownView = activity.findViewById(R.id.countdown);
    TextView countView = activity.findViewById(R.id.count);
    // Clearing the text keeps a number left over from an earlier run from showing before the first
    // tick.
    countView.setText(null);
    // The float slider value is truncated, so 15.7 becomes 15.
    long duration = (long) ((Slider) activity.findViewById(R.id.selection)).getValue();
    CountDownTimer timer =
        new RecordCountdownTimer(activity, 3000L, 1000L, countView, countdownView, duration);
    countdownView.setOnClickListener(new CountdownCancelListener(timer, countdownView));
    countdownView.setVisibility(View.VISIBLE);
    timer.start();
  }

  public CountdownClickListener(RecorderActivity activity, BottomSheetBehavior sheet) {
    super();
    this.activity = activity;
    this.sheet = sheet;
  }
}
