package f.e.a.p;

import f.e.a.l.u.r_2;
import f.e.a.p.i.i_2;

// Stand-in for Glide's RequestListener: b onResourceReady, a onLoadFailed; true means handled.
public interface d_2 {
    boolean b(Object resource, Object model, i_2 target, f.e.a.l.a dataSource, boolean isFirstResource);

    boolean a(r_2 e, Object model, i_2 target, boolean isFirstResource);
}
