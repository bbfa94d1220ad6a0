/*
 * Click listener that closes the interstitial ad screen by finishing its activity, whatever view
 * was clicked.
 */
package app.listeners;

import android.view.View;

import com.pridafen.app.activities.InterstitialAdActivity;

public final class InterstitialCloseClickListener implements View.OnClickListener {

    public final InterstitialAdActivity activity;

    public InterstitialCloseClickListener(InterstitialAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
