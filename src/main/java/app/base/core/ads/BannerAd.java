package app.base.core.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.pridafen.app.data.models.Advertisement;

/** A banner ad slot; no ad network is here, so its view is a plain empty one of a standard banner's 50dp height. */
public class BannerAd {
    public final Advertisement advertisement;

    public BannerAd(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    public View createView(Context context) {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(50 * context.getResources().getDisplayMetrics().density)));
        return view;
    }
}
