package com.pridafen.app.network;

import com.pridafen.app.data.models.Message;
import com.pridafen.app.data.models.Wrappers;

import app.paging.ListDataSource;
import app.ui.list.LoadState;
import d.r.q_2;

/** The messages of one thread. */
public class PagedResponse extends ListDataSource<Message> {
    public final q_2<LoadState> loadState = state;
    public final int threadId;

    public PagedResponse(int threadId) {
        this.threadId = threadId;
    }

    @Override
    protected Wrappers.Paginated<Message> page(int n) {
        return get(api().getMessages(threadId, n));
    }

    public static class ThreadSourceFactory extends ListDataSource.Factory<Message, PagedResponse> {
        public final q_2<PagedResponse> source = sourceLiveData;
        public final int threadId;

        public ThreadSourceFactory(int threadId) {
            this.threadId = threadId;
        }

        @Override
        protected PagedResponse make() {
            return new PagedResponse(threadId);
        }
    }
}
