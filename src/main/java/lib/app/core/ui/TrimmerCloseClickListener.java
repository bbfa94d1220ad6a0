package lib.app.core.ui;

import android.view.View;

import com.pridafen.app.activities.TrimmerActivity;

/** The trimmer's close button: leaves the screen without trimming. */
public final class TrimmerCloseClickListener implements View.OnClickListener {
    public final TrimmerActivity activity;

    public TrimmerCloseClickListener(TrimmerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
