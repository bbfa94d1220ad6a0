// Stand-in: mobile Ads runnable that reports the initialization status to a listener.
package f.n.b.e.h.a;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class tl2 implements Runnable {
    private final rl2 mobileAds;
    private final OnInitializationCompleteListener listener;

    public tl2(rl2 mobileAds, OnInitializationCompleteListener listener) {
        this.mobileAds = mobileAds;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onInitializationComplete(mobileAds.h);
    }
}
