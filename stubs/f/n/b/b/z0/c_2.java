package f.n.b.b.z0;

import android.view.Surface;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import f.n.b.b.a0;
import f.n.b.b.b1.d_2;
import f.n.b.b.g1.w;
import f.n.b.b.i1.g_2;
import f.n.b.b.m0;

import java.io.IOException;

// Stand-in for ExoPlayer's AnalyticsListener (the methods TrimmerActivity overrides); a is EventTime.
public interface c_2 {
    class a {
    }

    void A(c_2.a t, int p0);

    void B(c_2.a t, boolean p0, int p1);

    void C(c_2.a t);

    void F(c_2.a t, float p0);

    void G(c_2.a t, TrackGroupArray p0, g_2 p1);

    void I(c_2.a t, w.c_2 p0);

    void J(c_2.a t, int p0, int p1);

    void L(c_2.a t, boolean p0);

    void M(c_2.a t, boolean p0);

    void N(c_2.a t, int p0, long p1);

    void O(c_2.a t);

    void Q(c_2.a t, int p0);

    void R(c_2.a t, w.b p0, w.c_2 p1);

    void T(c_2.a t);

    void U(c_2.a t, Surface p0);

    void W(c_2.a t, int p0, d_2 p1);

    void X(c_2.a t);

    void Z(c_2.a t, int p0);

    void a0(c_2.a t, a0 p0);

    void b(c_2.a t, int p0, long p1, long p2);

    void e(c_2.a t, int p0, int p1, int p2, float p3);

    void f(c_2.a t, w.b p0, w.c_2 p1);

    void h(c_2.a t, w.b p0, w.c_2 p1);

    void i(c_2.a t, int p0, Format p1);

    void j(c_2.a t);

    void k(c_2.a t, int p0, String p1, long p2);

    void p(c_2.a t, int p0);

    void r(c_2.a t, int p0);

    void s(c_2.a t, m0 p0);

    void t(c_2.a t, boolean p0);

    void u(c_2.a t, int p0, long p1, long p2);

    void w(c_2.a t, w.b p0, w.c_2 p1, IOException p2, boolean p3);

    void y(c_2.a t, int p0, d_2 p1);

    void z(c_2.a t, Metadata p0);
}
