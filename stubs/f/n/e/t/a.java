// DynamicLink.Builder stand-in: the "short" link is the link itself (no network).
package f.n.e.t;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

public class a {
    private Uri link;

    public a setLink(Uri link) {
        this.link = link;
        return this;
    }

    public Task<d_2> buildShortDynamicLink() {
        return new Task<d_2>().set(new d_2(link), null);
    }
}
