/*
 * Handles the wallet screen's back button by calling onBackPressed on the host WalletActivity, so
 * it behaves like the system back key.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.WalletActivity;
import com.pridafen.app.fragments.WalletFragment;

public final class WalletBackClickListener implements View.OnClickListener {

    public final WalletFragment fragment;

    public WalletBackClickListener(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ((WalletActivity) fragment.requireActivity()).onBackPressed();
    }
}
