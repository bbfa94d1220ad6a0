/*
 * Handles the report option for a clip. It collapses the sheet, then opens ReportActivity for a
 * logged-in user or the login sheet otherwise.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.activities.ReportActivity;
import com.pridafen.app.data.models.Clip;

import java.util.Objects;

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
        Objects.requireNonNull(activity);
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

        if (activity.viewModel.loggedIn) {
            Intent intent = new Intent(activity, ReportActivity.class);
            // The type "clip" and the clip's id are the extras that ReportClickListener later
            // reads to address the report.
            intent.putExtra("subject_type", "clip");
            intent.putExtra("subject_id", clip.id);
            activity.startActivity(intent);
        } else {
            // Users who are not logged in get the login sheet instead of the report form.
            activity.showLoginSheet();
        }
    }
}
