// Stand-in: mobile Ads runnable that reports the initialization status to a listener.
package f.n.b.e.h.a;

public class tl2 implements Runnable {
    private final rl2 mobileAds;
    private final f.n.b.e.a.x.c listener;

    public tl2(rl2 mobileAds, f.n.b.e.a.x.c listener) {
        this.mobileAds = mobileAds;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(mobileAds.h);
    }
}
