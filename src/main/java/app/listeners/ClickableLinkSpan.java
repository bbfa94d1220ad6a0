/*
 * Text span that opens its stored url through the activity's openLink when tapped. It is drawn in
 * the paint's link color and underlined.
 */
package app.listeners;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pridafen.app.activities.MainActivity;

public class ClickableLinkSpan extends ClickableSpan {
  public final MainActivity activity;
  public final String url;

  @Override
  public void onClick(View view) {
    activity.openLink(url, null, false);
  }

  @Override
  public void updateDrawState(TextPaint textPaint) {
    // The superclass call runs first, so the explicit color and underline set below override
    // whatever it applied.
    super.updateDrawState(textPaint);
    textPaint.setColor(textPaint.linkColor);
    textPaint.setUnderlineText(true);
  }

  public ClickableLinkSpan(MainActivity activity, String url) {
    super();
    this.activity = activity;
    this.url = url;
  }
}
