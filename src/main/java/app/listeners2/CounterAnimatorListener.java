/*
 * On each ValueAnimator frame, writes the animator's current animated value, turned into text with
 * toString(), into the text view; the wallet fragment argument is not stored.
 */
package app.listeners2;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.pridafen.app.fragments.WalletFragment;

public class CounterAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final TextView valueView;

    public CounterAnimatorListener(WalletFragment fragment, TextView animatedView) {
        this.valueView = animatedView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        valueView.setText(animation.getAnimatedValue().toString());
    }

}
