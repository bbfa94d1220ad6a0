package f.f.b.f;

import android.graphics.Bitmap;

// Stand-in for Mp4Composer's GlWatermarkFilter: the image and its corner.
public class p_2 extends f.f.a.a.i.c_2 {
    public final Bitmap bitmap;
    public final a position;

    public enum a {
        LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM
    }

    public p_2(Bitmap bitmap, a position) {
        this.bitmap = bitmap;
        this.position = position;
    }
}
