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

/**
 * Shares the profile's user. It uses the bottom sheet when the resource flag enables it, otherwise
 * the activity's share.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ShareClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ProfileFragment fragment = this.fragment;
        User user = fragment.viewModel.userState.getValue();
        // Does nothing until the user data has loaded.
        if (user != null) {
            MainActivity activity = (MainActivity) fragment.requireActivity();
            boolean value = activity.getResources().getBoolean(R.bool.sharing_sheet_enabled);
            if (value) {
                // Every button listener is replaced on each open, so the sheet always shares the
                // user currently shown.
                view = activity.findViewById(R.id.sharing_sheet);
                TextView header_title = (TextView) view.findViewById(R.id.header_title);
                header_title.setText(R.string.share_user_chooser);
                // from() throws unless the sheet view is a CoordinatorLayout child with a
                // BottomSheetBehavior.
                final BottomSheetBehavior<?> from = BottomSheetBehavior.from(view);
                view.findViewById(R.id.facebook).setOnClickListener(new ShareFacebookClickListener(activity, from, user));
                view.findViewById(R.id.instagram).setOnClickListener(new ShareInstagramClickListener(activity, from, user));
                view.findViewById(R.id.twitter).setOnClickListener(new ShareTwitterClickListener(activity, from, user));
                view.findViewById(R.id.whatsapp).setOnClickListener(new ShareWhatsAppClickListener(activity, from, user));
                view.findViewById(R.id.other).setOnClickListener(new MainSheetClickListener(activity, from, user));
                // 3 is the expanded state
                from.setState(3);
            } else {
                activity.shareProfile(user, null);
            }
        }
    }
}
