package f.e.a.l.w.c;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

// Stand-in for one of Glide's DownsampleStrategy values.
public class i_2 extends DownsampleStrategy {
}
