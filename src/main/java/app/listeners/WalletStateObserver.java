/*
 * Shows the given progress view only while the wallet is loading and hides it for every other
 * state. An ERROR state also shows a short no-internet toast, and the view is hidden in that case
 * too.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.ui.list.LoadState;
import com.pridafen.app.R;
import com.pridafen.app.activities.WalletActivity;

public final class WalletStateObserver implements Observer {

    public final WalletActivity activity;
    public final View view;

    public WalletStateObserver(WalletActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onChanged(Object o) {
        LoadState state = (LoadState) o;
        if (state == LoadState.ERROR) {
            Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
        }
        view.setVisibility(state != LoadState.LOADING ? View.GONE : View.VISIBLE);
    }
}
