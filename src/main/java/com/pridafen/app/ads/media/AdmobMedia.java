package com.pridafen.app.ads.media;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridafen.app.R;
import com.pridafen.app.data.models.Advertisement;

/** An AdMob native ad: shown as its plain layout, with no ad content since the network is not here. */
public class AdmobMedia extends AdMedia {
    public int layout = R.layout.view_native_admob_full;

    public AdmobMedia(Advertisement advertisement) {
        super(advertisement);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(layout, parent, false);
    }
}
