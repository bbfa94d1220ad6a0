/*
 * Requests a one-time code for the entered phone number from the app server. It clears shown
 * errors and shows a spinner that cannot be cancelled. It then sends the view model's country code
 * as text with the phone number. The spinner and activity go to the server callback that handles
 * the reply.
 */
package app.listeners;

import android.view.View;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.MainApplication;
import com.pridafen.app.R;
import com.pridafen.app.activities.PhoneLoginServerActivity;

import app.network.ApiService;

public final class PhoneLoginSendClickListener implements View.OnClickListener {

    public final PhoneLoginServerActivity activity;

    public PhoneLoginSendClickListener(PhoneLoginServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Cleared through postValue, so observers see the null on the main thread after this
        // handler returns.
        activity.viewModel.errors.postValue(null);
        KProgressHUD progressDialog = new KProgressHUD(activity);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setLabel(activity.getString(R.string.progress_title));
        progressDialog.setCancellable(false);
        progressDialog.show();
        MainApplication.serviceRegistry
                .get(ApiService.class)
                .requestPhoneOtp(activity.viewModel.countryCode + "", activity.viewModel.phone)
                .enqueue(new PhoneLoginServerCallback(activity, progressDialog));
    }
}
