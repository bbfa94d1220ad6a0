package app.network;

import androidx.paging.PageKeyedDataSource;

import app.ui.list.LoadState;

/** Base of the hashtag data source: its load status, read through status. */
public abstract class StatusResponse<K, V> extends PageKeyedDataSource<K, V> {
    public final d.r.q_2<LoadState> status = new d.r.q_2<>();
}
