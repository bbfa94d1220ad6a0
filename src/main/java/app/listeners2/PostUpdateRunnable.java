/*
 * Shared stateless runnable that posts an AdPageDoneEvent to the default EventBus each time it is
 * run.
 */
package app.listeners2;

import app.media.AdPageDoneEvent;

import org.greenrobot.eventbus.EventBus;

public final class PostUpdateRunnable implements Runnable {
    public static final PostUpdateRunnable INSTANCE = new PostUpdateRunnable();

    @Override
    public final void run() {
        // Each run sends a new AdPageDoneEvent holding -1.
        EventBus.getDefault().post(new AdPageDoneEvent(-1));
    }
}
