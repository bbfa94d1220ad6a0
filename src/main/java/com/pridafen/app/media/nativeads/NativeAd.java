package com.pridafen.app.media.nativeads;

import com.pridafen.app.ads.media.AdmobMedia;
import com.pridafen.app.data.models.Advertisement;

/** The native ad shown between list items (every advertisement.getInterval() items). */
public class NativeAd extends AdmobMedia {
    public NativeAd(Advertisement advertisement) {
        super(advertisement);
    }
}
