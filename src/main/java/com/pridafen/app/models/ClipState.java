package com.pridafen.app.models;

import androidx.paging.PageKeyedDataSource;

import app.ui.list.LoadState;

/** Base of the song-section data source: its load status, read through value. */
public abstract class ClipState<K, V> extends PageKeyedDataSource<K, V> {
    public final d.r.q_2<LoadState> value = new d.r.q_2<>();
}
