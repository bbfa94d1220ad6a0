package com.ads.util;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.pridafen.app.data.models.Advertisement;
import com.pridafen.app.media.nativeads.NativeAd;

import java.io.IOException;

/** Ads of the app: looked up in the ads_config preference that SplashActivity stores (a JSON array of Advertisement). */
public class AdFactory {
    /** The first stored ad for this placement (location) and type, or null. */
    public static Advertisement find(String location, String type) {
        String json = f.u.b.Prefs.getString("ads_config", null);
        if (json != null) {
            try {
                for (Advertisement ad : new ObjectMapper().readValue(json, Advertisement[].class)) {
                    if (TextUtils.equals(ad.location, location) && TextUtils.equals(ad.type, type)) {
                        return ad;
                    }
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /** The count of ads to preload is not used, as no ad network is here. */
    public static NativeAd createNativeAd(Context context, Advertisement advertisement, int count) {
        return new NativeAd(advertisement);
    }
}
