package com.pridafen.app.media;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pridafen.app.activities.InterstitialAdActivity;
import com.pridafen.app.data.models.Advertisement;

/** A full-screen ad shown instead of every getInterval()-th article open. */
public class InterstitialAd {
    public final Advertisement advertisement;

    public InterstitialAd(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    /** Opens the app's own image ad (image and link) in InterstitialAdActivity; network ads show nothing (null). */
    public Runnable show(Context context) {
        if (TextUtils.isEmpty(advertisement.image)) {
            return null;
        }
        return () -> context.startActivity(new Intent(context, InterstitialAdActivity.class)
                .putExtra("image", advertisement.image).putExtra("link", advertisement.link));
    }
}
