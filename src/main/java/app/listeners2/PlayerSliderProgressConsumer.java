/*
 * Counts events from an RxJava stream and schedules a task once the count reaches the feed ad
 * interval.
 */
package app.listeners2;

import com.pridafen.app.fragments.PlayerSliderFragment;

import io.reactivex.rxjava3.functions.Consumer;

public final class PlayerSliderProgressConsumer implements Consumer {
    public final PlayerSliderFragment fragment;
    public final Runnable task;

    public PlayerSliderProgressConsumer(PlayerSliderFragment playerSliderFragment, Runnable runnable) {
        this.fragment = playerSliderFragment;
        this.task = runnable;
    }

    @Override
    public final void accept(Object obj) {
        // Compares the count from before this event, then counts it
        if (fragment.viewModel.playCount++ >= fragment.activityViewModel.feedAd.getInterval()) {
            // Example: with an interval of 3 and a count starting at 0, the fourth event passes
            // the check, so the count resets and the task runs 250 ms later on the fragment's
            // handler.
            fragment.viewModel.playCount = 0;
            fragment.handler.postDelayed(task, 250L);
        }
    }
}
