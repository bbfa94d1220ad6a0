/*
 * Turns a user's activity counts into a pending balance and counts the balance text up to it.
 */
package app.listeners;

import android.animation.ValueAnimator;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.pridafen.app.activities.WalletActivity;
import com.pridafen.app.data.models.User;

public final class WalletUserObserver implements Observer<User> {

    public final WalletActivity activity;

    public WalletUserObserver(final WalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(User user) {
        if (user != null) {
            float freeKarma;
            float totalPendingKarma = 0;

            // Weights are 4 per follower, 3 per clip, 2 per followed account, 0.33 per view and 2
            // per like, all added into one total.
            freeKarma = user.followersCount * 4;//Followers
            totalPendingKarma += freeKarma;

            freeKarma = user.clipsCount * 3;//clips
            totalPendingKarma += freeKarma;

            freeKarma = user.followedCount * 2;//Following
            totalPendingKarma += freeKarma;

            freeKarma = (float) (user.viewsCount * 0.33);//views
            totalPendingKarma += freeKarma;

            freeKarma = user.likesCount * 2;//likes
            totalPendingKarma += freeKarma;

            Float convertedKarma2US = 999.29f;
            // The total is cut to an int, divided by 999.29 and cut again. For example 100
            // followers (400), 50 clips (150), 100 followed (200), 1000 views (330) and 200 likes
            // (400) give 1480, then 1.48, so 1.
            this.activity.pendingCount = (int) ((int) totalPendingKarma / convertedKarma2US);

            TextView karmaText = this.activity.balanceText;
            int counter = (int) (this.activity.pendingCount);
            // The animator counts from 0 to pendingCount over 1500 ms, and
            // TextValueAnimatorListener receives the balance text view.
            ValueAnimator animator = ValueAnimator.ofInt(0, counter);
            animator.setDuration(1500);
            animator.addUpdateListener(new TextValueAnimatorListener(activity, karmaText));
            animator.start();
        }
    }
}
