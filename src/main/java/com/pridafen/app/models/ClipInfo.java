package com.pridafen.app.models;

import androidx.paging.PageKeyedDataSource;

import app.ui.list.LoadState;

/** Base of the song data source: its load status, read through title. */
public abstract class ClipInfo<K, V> extends PageKeyedDataSource<K, V> {
    public final d.r.q_2<LoadState> title = new d.r.q_2<>();
}
