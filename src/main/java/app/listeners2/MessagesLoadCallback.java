package app.listeners2;

import com.pridafen.app.data.models.Message;
import com.pridafen.app.data.models.Wrappers;
import com.pridafen.app.fragments.MessagesFragment;
import app.data.PagedResponse;

public class MessagesLoadCallback implements s.f_2<Wrappers.Single<Message>> {
    public final MessagesFragment fragment;

    public MessagesLoadCallback(MessagesFragment messagesFragment) {
        this.fragment = messagesFragment;
    }

    @Override
    public void b(s.d_2<Wrappers.Single<Message>> call, s.a0<Wrappers.Single<Message>> response) {
        if (response != null) {
            final int code = response.a.j;
        }
        if (response != null) {
            // On success, the message list source gets b() and messageSent is set on the main view
            // model.
            if (response.a()) {
                d.x.e_2 source = (PagedResponse) this.fragment.viewModel.factory.dataSource.d();
                if (source != null) {
                    source.b();
                }
                this.fragment.mainViewModel.messageSent = true;
            } else if (response.a.j == 403) {
                MessagesFragment messagesFragment = this.fragment;
                int noThread = MessagesFragment.NO_THREAD;
                messagesFragment.loadThread();
            }
        }
    }

    @Override
    public void a(s.d_2<Wrappers.Single<Message>> call, Throwable t) {
    }
}
