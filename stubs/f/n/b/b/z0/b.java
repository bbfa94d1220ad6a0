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

// Stand-in for ExoPlayer's AnalyticsListener default-method helpers: each does nothing, as the defaults do.
public final class b {
    public static void z(c_2 l, c_2.a t, int p0) {
    }

    public static void v(c_2 l, c_2.a t, boolean p0, int p1) {
    }

    public static void q(c_2 l, c_2.a t) {
    }

    public static void H(c_2 l, c_2.a t, float p0) {
    }

    public static void F(c_2 l, c_2.a t, TrackGroupArray p0, g_2 p1) {
    }

    public static void h(c_2 l, c_2.a t, w.c_2 p0) {
    }

    public static void D(c_2 l, c_2.a t, int p0, int p1) {
    }

    public static void C(c_2 l, c_2.a t, boolean p0) {
    }

    public static void j(c_2 l, c_2.a t, boolean p0) {
    }

    public static void i(c_2 l, c_2.a t, int p0, long p1) {
    }

    public static void p(c_2 l, c_2.a t) {
    }

    public static void E(c_2 l, c_2.a t, int p0) {
    }

    public static void n(c_2 l, c_2.a t, w.b p0, w.c_2 p1) {
    }

    public static void B(c_2 l, c_2.a t) {
    }

    public static void y(c_2 l, c_2.a t, Surface p0) {
    }

    public static void d(c_2 l, c_2.a t, int p0, d_2 p1) {
    }

    public static void x(c_2 l, c_2.a t) {
    }

    public static void a(c_2 l, c_2.a t, int p0) {
    }

    public static void u(c_2 l, c_2.a t, a0 p0) {
    }

    public static void c(c_2 l, c_2.a t, int p0, long p1, long p2) {
    }

    public static void G(c_2 l, c_2.a t, int p0, int p1, int p2, float p3) {
    }

    public static void l(c_2 l, c_2.a t, w.b p0, w.c_2 p1) {
    }

    public static void k(c_2 l, c_2.a t, w.b p0, w.c_2 p1) {
    }

    public static void g(c_2 l, c_2.a t, int p0, Format p1) {
    }

    public static void A(c_2 l, c_2.a t) {
    }

    public static void f(c_2 l, c_2.a t, int p0, String p1, long p2) {
    }

    public static void w(c_2 l, c_2.a t, int p0) {
    }

    public static void t(c_2 l, c_2.a t, int p0) {
    }

    public static void s(c_2 l, c_2.a t, m0 p0) {
    }

    public static void o(c_2 l, c_2.a t, boolean p0) {
    }

    public static void b(c_2 l, c_2.a t, int p0, long p1, long p2) {
    }

    public static void m(c_2 l, c_2.a t, w.b p0, w.c_2 p1, IOException p2, boolean p3) {
    }

    public static void e(c_2 l, c_2.a t, int p0, d_2 p1) {
    }

    public static void r(c_2 l, c_2.a t, Metadata p0) {
    }
}
