/*
 * Click listener that runs the wallet activity's back handling, the same as a press of the system
 * back button.
 */
package app.listeners;

import android.view.View;

import com.pridafen.app.activities.WalletActivity;

public final class WalletBackClickListener implements View.OnClickListener {

    public final WalletActivity activity;

    public WalletBackClickListener(WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
