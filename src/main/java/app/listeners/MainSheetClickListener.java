/*
 * Handles a tap inside the main screen's bottom sheet by collapsing the sheet and asking the main
 * activity to share the given user's profile.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.User;

public final class MainSheetClickListener implements View.OnClickListener {

    public final BottomSheetBehavior sheet;
    public final MainActivity activity;
    public final User user;

    public MainSheetClickListener(final MainActivity activity,
            final BottomSheetBehavior sheet, final User user) {
        this.activity = activity;
        this.sheet = sheet;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        this.sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The second argument of shareProfile is passed as null here.
        this.activity.shareProfile(this.user, null);
    }

}
