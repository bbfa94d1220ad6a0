/*
 * Click handler for the Instagram option of the profile share sheet. It collapses the sheet first
 * and then asks the main activity to share the given user's profile on that platform. The user is
 * fixed when the listener is built.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.User;

import app.ui.list.SharePlatform;

public final class ShareInstagramClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final BottomSheetBehavior sheetBehavior;
    public final User user;

    public ShareInstagramClickListener(MainActivity activity, BottomSheetBehavior sheetBehavior, User user) {
        this.activity = activity;
        this.sheetBehavior = sheetBehavior;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        activity.shareProfile(user, SharePlatform.INSTAGRAM);
    }
}
