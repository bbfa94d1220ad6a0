package app.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.pridafen.app.activities.RecorderActivity;

import java.util.concurrent.TimeUnit;

/**
 * The countdown before a hands-free take: shows the seconds left, then starts recording as the
 * record button does and stops it again after the chosen number of seconds.
 */
public final class RecordCountdownTimer extends CountDownTimer {
    public final RecorderActivity activity;
    public final TextView countView;
    public final View countdownView;
    public final long duration;

    public RecordCountdownTimer(RecorderActivity activity, long millis, long interval, TextView countView, View countdownView, long duration) {
        super(millis, interval);
        this.activity = activity;
        this.countView = countView;
        this.countdownView = countdownView;
        this.duration = duration;
    }

    @Override
    public void onTick(long millisLeft) {
        countView.post(new CountdownTickRunnable(countView, millisLeft));
    }

    @Override
    public void onFinish() {
        countdownView.setVisibility(View.GONE);
        RecordToggleClickListener toggle = new RecordToggleClickListener(activity);
        toggle.onClick(countdownView);
        countdownView.postDelayed(() -> {
            if (activity.cameraView.isTakingVideo()) {
                toggle.onClick(countdownView);
            }
        }, TimeUnit.SECONDS.toMillis(duration));
    }
}
