package app.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.activities.ReportActivity;
import com.pridafen.app.data.models.Clip;

import java.util.Objects;

/**
 * Opens the report screen for a clip, or the login sheet when no user is signed in; the bottom
 * sheet collapses either way.
 */
public final class ReportClipClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetBehavior sheet;
    public final Clip clip;

    public ReportClipClickListener(MainActivity mainActivity, BottomSheetBehavior bottomSheetBehavior, Clip clip) {
        activity = mainActivity;
        sheet = bottomSheetBehavior;
        this.clip = clip;
    }

    @Override
    public final void onClick(View v) {
        MainActivity mainActivity = activity;
        BottomSheetBehavior bottomSheetBehavior = sheet;
        Clip clip = this.clip;
        Objects.requireNonNull(mainActivity);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        if (mainActivity.viewModel.loggedIn) {
            int clipId = clip.id;
            Intent intent = new Intent(mainActivity, ReportActivity.class);
            // These extras are read by ReportClickListener as subject_type and subject_id.
            intent.putExtra("subject_type", "clip");
            intent.putExtra("subject_id", clipId);
            mainActivity.startActivity(intent);
        } else {
            mainActivity.showLoginSheet();
        }
    }
}
