package app.base.core.ads;

import android.content.Context;
import android.view.View;

import com.pridafen.app.data.models.Advertisement;

/** A banner ad slot; no ad network is here, so its view is a plain empty one. */
public class BannerAd {
    public final Advertisement advertisement;

    public BannerAd(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    public View createView(Context context) {
        return new View(context);
    }
}
