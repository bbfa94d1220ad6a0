/*
 * Follows the wallet's load state: it shows a short no-internet toast on ERROR and keeps the given
 * view visible only while loading.
 */
package app.listeners2;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.pridafen.app.R;
import com.pridafen.app.fragments.WalletFragment;
import app.ui.list.LoadState;

public final class WalletStateObserver implements Observer {

    public final WalletFragment fragment;
    public final View view;

    public WalletStateObserver(WalletFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onChanged(Object object) {
        Fragment walletFragment = fragment;
        LoadState state = (LoadState) object;
        // The toast appears on each ERROR emission, so repeated errors show repeated toasts.
        if (state == LoadState.ERROR) {
            Toast.makeText(walletFragment.requireContext(), R.string.error_internet, Toast.LENGTH_SHORT).show();
        }
        // In LOADED and ERROR alike, the view is hidden.
        view.setVisibility(state != LoadState.LOADING ? View.GONE : View.VISIBLE);
    }
}
