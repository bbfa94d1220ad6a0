/*
 * Sends a report when the submit button is pressed. It shows a blocking progress dialog, clears
 * old errors, and posts the reason and message from the view model through ApiService. It reads
 * the subject from the launching intent's extras, and ReportCallback receives the dialog along
 * with the result.
 */
package app.listeners;

import android.view.View;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.MainApplication;
import com.pridafen.app.R;
import com.pridafen.app.activities.ReportActivity;

import app.network.ApiService;

import java.util.Objects;

public final class ReportClickListener implements View.OnClickListener {
    public final ReportActivity activity;

    public ReportClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);

        final KProgressHUD progressDialog;
        progressDialog = new KProgressHUD(activity);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setLabel(activity.getString(R.string.progress_title));
        // Not cancellable, so the user cannot dismiss it while the request is running.
        progressDialog.setCancellable(false);
        progressDialog.show();

        // Clearing errors before sending removes messages left over from a previous attempt.
        activity.viewModel.errors.postValue(null);
        String type = activity.getIntent().getStringExtra("subject_type");
        // Falls back to 0 when no "subject_id" extra was supplied; ReportClipClickListener sets
        // both extras.
        int id = activity.getIntent().getIntExtra("subject_id", 0);
        MainApplication.serviceRegistry.get(ApiService.class)
                .reportSubject(type, id, activity.viewModel.reason, activity.viewModel.message)
                .enqueue(new ReportCallback(activity, progressDialog));
    }
}
