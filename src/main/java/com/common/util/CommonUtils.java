package com.common.util;

import android.content.Context;
import android.content.Intent;

import com.pridafen.app.ads.media.AdMedia;
import com.pridafen.app.ads.media.AdmobMedia;
import com.pridafen.app.data.models.Advertisement;

/** Helpers of the verification and native-ad screens. */
public class CommonUtils {
    /** Media for a native ad; the count of ads to preload is not used, as no ad network is here. */
    public static AdMedia createAdMedia(Context context, Advertisement advertisement, int count) {
        return new AdmobMedia(advertisement);
    }

    public static Intent createDocumentPickerIntent(Context context, String[] mimeTypes) {
        return f.p.a.AppUtils.pickContentIntent(context, mimeTypes);
    }
}
