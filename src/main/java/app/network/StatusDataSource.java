package app.network;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import app.ui.list.LoadState;

/** Base of the hashtag data source: its load status, read through status. */
public abstract class StatusDataSource<K, V> extends PageKeyedDataSource<K, V> {
    public final MutableLiveData<LoadState> status = new MutableLiveData<>();
}
