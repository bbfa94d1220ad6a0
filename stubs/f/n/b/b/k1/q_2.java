package f.n.b.b.k1;

import android.content.Context;

// Stand-in for ExoPlayer's DefaultDataSourceFactory.
public class q_2 {
    public q_2(Context context, String userAgent) {
    }
}
