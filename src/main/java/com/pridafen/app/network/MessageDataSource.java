/*
 * Pages through one thread's messages; the factory makes a source for the same thread each time
 * make() is called.
 */
package com.pridafen.app.network;

import androidx.lifecycle.MutableLiveData;

import com.pridafen.app.data.models.Message;
import com.pridafen.app.data.models.Wrappers;

import app.paging.ListDataSource;
import app.ui.list.LoadState;

/** The messages of one thread. */
public class MessageDataSource extends ListDataSource<Message> {
    public final int threadId;

    public MessageDataSource(int threadId) {
        this.threadId = threadId;
    }

    @Override
    protected Wrappers.Paginated<Message> page(int n) {
        // Page n comes from getMessages for this thread, unwrapped by get.
        return get(api().getMessages(threadId, n));
    }

    public static class ThreadSourceFactory extends ListDataSource.Factory<Message, MessageDataSource> {
        public final int threadId;

        public ThreadSourceFactory(int threadId) {
            this.threadId = threadId;
        }

        @Override
        protected MessageDataSource make() {
            // Each call builds a new source with the factory's thread id.
            return new MessageDataSource(threadId);
        }
    }
}
