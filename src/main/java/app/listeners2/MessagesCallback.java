/*
 * Retrofit callback that links a request returning an untyped body back to the messages fragment
 * it was built with. The fragment reacts to the request's outcome by reloading its thread.
 */
package app.listeners2;

import com.pridafen.app.fragments.MessagesFragment;

public class MessagesCallback implements retrofit2.Callback<okhttp3.ResponseBody> {
    public final MessagesFragment fragment;

    public MessagesCallback(MessagesFragment messagesFragment) {
        this.fragment = messagesFragment;
    }

    @Override
    public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
        // Only a successful response reloads the thread; other responses and failures are
        // ignored.
        if (response != null && response.isSuccessful()) {
            // Retrofit on Android delivers callbacks on the main thread by default, so loadThread
            // can touch views.
            fragment.loadThread();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {
    }
}
