/*
 * Sends a verification code on click, then swaps the visible views: hiddenView goes away, while
 * shownView and the message text appear.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.pridafen.app.activities.PhoneLoginFirebaseActivity;

public final class PhoneLoginVisibilityListener implements View.OnClickListener  {

    public final PhoneLoginFirebaseActivity activity;
    public final View hiddenView;
    public final View shownView;
    public final TextView message;

    public PhoneLoginVisibilityListener(final PhoneLoginFirebaseActivity activity, final View hiddenView, final View shownView, final TextView message) {
        this.activity = activity;
        this.hiddenView = hiddenView;
        this.shownView = shownView;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        // The code is requested before the views change, so the code entry appears right as the
        // send starts.
        activity.sendCode();
        hiddenView.setVisibility(View.GONE);
        shownView.setVisibility(View.VISIBLE);
        message.setVisibility(View.VISIBLE);
    }

}
