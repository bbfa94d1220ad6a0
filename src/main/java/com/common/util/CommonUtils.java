package com.common.util;

import android.content.Context;

import com.pridafen.app.ads.media.AdMedia;
import com.pridafen.app.ads.media.AdmobMedia;
import com.pridafen.app.data.models.Advertisement;

/** Helpers of the native-ad screens. */
public class CommonUtils {
    /** Media for a native ad; the count of ads to preload is not used, as no ad network is here. */
    public static AdMedia createAdMedia(Context context, Advertisement advertisement, int count) {
        return new AdmobMedia(advertisement);
    }
}
