// ShortDynamicLink stand-in (R0 = getShortLink).
package f.n.e.t;

import android.net.Uri;

public class d_2 {
    private final Uri link;

    public d_2(Uri link) {
        this.link = link;
    }

    public Uri R0() {
        return link;
    }
}
