/*
 * Shares the profile shown in ProfileFragment. When a loaded user is present, a boolean resource
 * chooses between two paths. One rebinds the activity's sharing bottom sheet to this user and
 * expands it; the other calls the activity's shareProfile directly. With no user loaded, the click
 * does nothing.
 */
package app.listeners2;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.User;
import com.pridafen.app.fragments.ProfileFragment;
import app.listeners.MainSheetClickListener;
import com.pridafen.app.listeners.ShareFacebookClickListener;
import app.listeners.ShareInstagramClickListener;
import app.listeners.ShareTwitterClickListener;
import com.pridafen.app.listeners.ShareWhatsAppClickListener;

public final class ShareClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ShareClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        User user = fragment.viewModel.userState.getValue();
        if (user != null) {
            MainActivity activity = (MainActivity) fragment.requireActivity();
            // Being a resource, the choice can differ per configuration without code changes.
            if (activity.getResources().getBoolean(R.bool.sharing_sheet_enabled)) {
                // The sheet belongs to the activity, so its title and all five button listeners
                // are reset on each click; each listener gets the activity, the sheet's behavior
                // and this user.
                View sheet = activity.findViewById(R.id.sharing_sheet);
                ((TextView) sheet.findViewById(R.id.header_title)).setText(R.string.share_user_chooser);
                final BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(sheet);
                sheet.findViewById(R.id.facebook).setOnClickListener(new ShareFacebookClickListener(activity, behavior, user));
                sheet.findViewById(R.id.instagram).setOnClickListener(new ShareInstagramClickListener(activity, behavior, user));
                sheet.findViewById(R.id.twitter).setOnClickListener(new ShareTwitterClickListener(activity, behavior, user));
                sheet.findViewById(R.id.whatsapp).setOnClickListener(new ShareWhatsAppClickListener(activity, behavior, user));
                sheet.findViewById(R.id.other).setOnClickListener(new MainSheetClickListener(activity, behavior, user));
                // The sheet expands only after every listener is set, so no button in the open
                // sheet refers to an earlier user.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                activity.shareProfile(user, null);
            }
        }
    }
}
