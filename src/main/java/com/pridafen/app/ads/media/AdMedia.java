package com.pridafen.app.ads.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import com.pridafen.app.data.models.Advertisement;

import app.ui.list.LoadState;

/** A native ad and its load state; no ad network is here, so it counts as loaded at once. */
public abstract class AdMedia {
    public final Advertisement advertisement;
    public final MutableLiveData<LoadState> state = new MutableLiveData<>(LoadState.LOADED);

    public AdMedia(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup parent);
}
