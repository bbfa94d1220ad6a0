/*
 * Starts the upload screen's upload whenever the clicked view is tapped.
 */
package app.listeners;

import android.view.View;

import com.pridafen.app.activities.UploadActivity;

public final class UploadClickListener implements View.OnClickListener {

    public final UploadActivity activity;

    public UploadClickListener(final UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.upload();
    }

}
