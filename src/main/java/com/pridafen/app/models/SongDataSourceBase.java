package com.pridafen.app.models;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import app.ui.list.LoadState;

/** Base of the song data source: its load status (loadState). */
public abstract class SongDataSourceBase<K, V> extends PageKeyedDataSource<K, V> {
    public final MutableLiveData<LoadState> loadState = new MutableLiveData<>();
}
