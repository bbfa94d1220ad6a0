/*
 * Puts each animated value into label through toString, e.g. an Integer 42 shows as 42 and a Float
 * 2.5 as 2.5; the WalletActivity argument is not kept.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.pridafen.app.activities.WalletActivity;

public class TextValueAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  public final TextView label;

  public TextValueAnimatorListener(WalletActivity ignore, TextView label) {
    this.label = label;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    String text = animation.getAnimatedValue().toString();
    label.setText(text);
  }
}
