package f.n.b.b.g1;

import android.net.Uri;

import f.n.b.b.c1.e_2;
import f.n.b.b.c1.g_2;
import f.n.b.b.d1.f_2;
import f.n.b.b.k1.q_2;
import f.n.b.b.k1.t_2;

// Stand-in for ExoPlayer's ProgressiveMediaSource.
public class y extends x {
    public final Uri uri;

    public y(Uri uri, q_2 dataSourceFactory, f_2 extractorsFactory, e_2<g_2> drm, t_2 loadErrorPolicy,
             String cacheKey, int checkInterval, Object tag) {
        this.uri = uri;
    }
}
