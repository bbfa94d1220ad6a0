/*
 * Handles the reply to a request returning a single wrapped Message for the messages screen. A
 * success refreshes the paged message list and flags the thread list on the main view model as
 * stale, while a 403 reply reloads the thread.
 */
package app.listeners2;

import androidx.paging.DataSource;

import com.pridafen.app.data.models.Message;
import com.pridafen.app.data.models.Wrappers;
import com.pridafen.app.fragments.MessagesFragment;

public class MessagesLoadCallback implements retrofit2.Callback<Wrappers.Single<Message>> {
    public final MessagesFragment fragment;

    public MessagesLoadCallback(MessagesFragment messagesFragment) {
        this.fragment = messagesFragment;
    }

    @Override
    public void onResponse(retrofit2.Call<Wrappers.Single<Message>> call, retrofit2.Response<Wrappers.Single<Message>> response) {
        // A null response is skipped, as is any error code other than 403.
        if (response != null) {
            // On success, the message list source is invalidated and threadsStale is set on the
            // main view model.
            if (response.isSuccessful()) {
                // The source comes from dataSourceFactory.sourceLiveData and is null until a
                // source has been created.
                DataSource source = this.fragment.viewModel.dataSourceFactory.sourceLiveData.getValue();
                if (source != null) {
                    source.invalidate();
                }
                // The flag goes on mainViewModel, not on this fragment's own viewModel.
                this.fragment.mainViewModel.threadsStale = true;
            } else if (response.code() == 403) {
                // A 403 reloads the thread instead of invalidating the list. The failure callback
                // below does nothing.
                this.fragment.loadThread();
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<Wrappers.Single<Message>> call, Throwable t) {
    }
}
