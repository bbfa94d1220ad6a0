/*
 * Opens its url with an ACTION_VIEW intent from the interstitial ad activity, and the system picks
 * the handler.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pridafen.app.activities.InterstitialAdActivity;

public final class LinkClickListener implements View.OnClickListener {
  public final InterstitialAdActivity activity;
  public final String url;

  @Override
  public final void onClick(View view) {
    // Uri.parse does not validate the url, so a url no app can handle makes startActivity throw.
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }

  public LinkClickListener(InterstitialAdActivity activity, String url) {
    super();
    this.activity = activity;
    this.url = url;
  }
}
