/*
 * Submits the phone login form to the app server. It clears any shown errors and shows a spinner
 * that cannot be cancelled. It then sends the country code, phone number, one-time code and name
 * taken from the activity's view model. The spinner is passed with the activity to the verify
 * callback that handles the reply.
 */
package app.listeners;

import android.view.View;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.MainApplication;
import com.pridafen.app.R;
import com.pridafen.app.activities.PhoneLoginServerActivity;

import app.network.ApiService;

public final class PhoneLoginRequestClickListener implements View.OnClickListener {

    public final PhoneLoginServerActivity activity;

    public PhoneLoginRequestClickListener(PhoneLoginServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // postValue delivers the cleared errors on the main thread later, not at once.
        activity.viewModel.errors.postValue(null);
        KProgressHUD progressDialog = new KProgressHUD(activity);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setLabel(activity.getString(R.string.progress_title));
        // Not cancellable, so a back press or an outside tap cannot hide it while the request is
        // pending.
        progressDialog.setCancellable(false);
        progressDialog.show();
        MainApplication.serviceRegistry.get(ApiService.class).loginWithPhone(
                activity.viewModel.countryCode + "",
                activity.viewModel.phone,
                activity.viewModel.otp,
                activity.viewModel.name)
                .enqueue(new PhoneLoginVerifyCallback(activity, progressDialog));
    }
}
