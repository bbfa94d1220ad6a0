package org.greenrobot.eventbus;

import android.os.Handler;
import android.os.Looper;

// Stand-in for the EventBus Android library's HandlerPoster: delivers ThreadMode.MAIN events on
// the main looper.
public class HandlerPoster implements Poster {
    private final EventBus bus;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public HandlerPoster(EventBus bus) {
        this.bus = bus;
    }

    @Override
    public void enqueue(Subscription subscription, Object event) {
        PendingPost post = PendingPost.obtainPendingPost(subscription, event);
        handler.post(() -> bus.invokeSubscriber(post));
    }
}
