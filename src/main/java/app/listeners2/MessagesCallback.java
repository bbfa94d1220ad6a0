package app.listeners2;

import com.pridafen.app.fragments.MessagesFragment;

public class MessagesCallback implements s.f_2<o.l0> {
    public final MessagesFragment fragment;

    public MessagesCallback(MessagesFragment messagesFragment) {
        this.fragment = messagesFragment;
    }

    @Override
    public void b(s.d_2<o.l0> call, s.a0<o.l0> response) {
        if (response != null) {
            final int code = response.a.j;
        }
        // Only a response for which a() is true reloads the thread; other responses and failures
        // are ignored.
        if (response != null && response.a()) {
            MessagesFragment messagesFragment = this.fragment;
            int noThread = MessagesFragment.NO_THREAD;
            messagesFragment.loadThread();
        }
    }

    @Override
    public void a(s.d_2<o.l0> call, Throwable t) {
    }
}
