/*
 * When the login option is chosen, collapses the sheet and opens a phone login screen for a
 * result. A string resource picks which screen is opened.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.activities.PhoneLoginFirebaseActivity;
import com.pridafen.app.activities.PhoneLoginServerActivity;

import java.util.Objects;

public final class PhoneLoginChooserClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetBehavior sheet;

    public PhoneLoginChooserClickListener(MainActivity mainActivity, BottomSheetBehavior bottomSheetBehavior) {
        activity = mainActivity;
        sheet = bottomSheetBehavior;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Exactly "firebase" selects PhoneLoginFirebaseActivity; any other value, including an
        // empty one, selects PhoneLoginServerActivity. TextUtils.equals also accepts a null
        // argument without throwing.
        String otpService = activity.getString(R.string.otp_login_service);
        Intent intent = TextUtils.equals(otpService, "firebase") ? new Intent(activity, PhoneLoginFirebaseActivity.class) : new Intent(activity, PhoneLoginServerActivity.class);
        // Request code 60602 identifies this result when it comes back to MainActivity.
        activity.startActivityForResult(intent, 60602);
    }
}
