package f.j.o0.e;

import android.content.Context;

// Stand-in for Fresco's ImagePipelineConfig and its Builder (a).
public class j_2 {
    public final Context context;

    public static class a {
        public final Context context;

        public a(Context context, Object unused) {
            this.context = context;
        }
    }

    public j_2(a builder, Object unused) {
        context = builder.context;
    }
}
