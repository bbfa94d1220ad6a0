/*
 * Fills and opens the shared more-options bottom sheet for the clip shown in the player. Each
 * action button gets a new listener bound to this clip and the sheet's behavior. Report or delete
 * is shown depending on whether the clip belongs to the current user.
 */
package app.listeners2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Clip;
import app.listeners.ClipDeleteClickListener;
import app.listeners.ReportClipClickListener;
import com.pridafen.app.listeners.SaveClipClickListener;
import app.listeners.ShareClickListener;

public final class MoreOptionsClickListener implements View.OnClickListener {

    public final ClipPlayerFragment detailFragment;

    public MoreOptionsClickListener(ClipPlayerFragment detailFragment) {
        this.detailFragment = detailFragment;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = (MainActivity) detailFragment.requireActivity();
        Clip clip = detailFragment.clip;
        // When the option_sheet_enabled resource is false, the tap does nothing.
        if (activity.getResources().getBoolean(R.bool.option_sheet_enabled)) {
            View sheet = activity.findViewById(R.id.more_option_sheet);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
            // Listeners are rebound on every tap because the sheet is found in the activity and
            // reused across clips; otherwise its buttons would still act on the previous clip.
            sheet.findViewById(R.id.share).setOnClickListener(new ShareClickListener(activity, behavior, clip));
            sheet.findViewById(R.id.save).setOnClickListener(new SaveClipClickListener(activity, behavior, clip));
            sheet.findViewById(R.id.report).setOnClickListener(new ReportClipClickListener(activity, behavior, clip));
            // Report is offered only on other users' clips and delete only on the user's own, so
            // exactly one of the two is visible.
            sheet.findViewById(R.id.report).setVisibility(clip.user.me ? View.GONE : View.VISIBLE);
            sheet.findViewById(R.id.delete).setOnClickListener(new ClipDeleteClickListener(activity, behavior, clip));
            sheet.findViewById(R.id.delete).setVisibility(!clip.user.me ? View.GONE : View.VISIBLE);
            // The sheet is expanded only after all of its buttons are set up.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
