package f.j.l0.b.a;

import android.content.Context;

// Stand-in for Fresco's PipelineDraweeControllerBuilderSupplier.
public class e_2 {
    public final Context context;

    public e_2(Context context) {
        this.context = context;
    }
}
