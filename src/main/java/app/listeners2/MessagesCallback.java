package app.listeners2;

import com.pridafen.app.fragments.MessagesFragment;

public class MessagesCallback implements retrofit2.Callback<okhttp3.ResponseBody> {
    public final MessagesFragment fragment;

    public MessagesCallback(MessagesFragment messagesFragment) {
        this.fragment = messagesFragment;
    }

    @Override
    public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
        if (response != null) {
            final int code = response.code();
        }
        // Only a response for which a() is true reloads the thread; other responses and failures
        // are ignored.
        if (response != null && response.isSuccessful()) {
            MessagesFragment messagesFragment = this.fragment;
            int noThread = MessagesFragment.NO_THREAD;
            messagesFragment.loadThread();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {
    }
}
