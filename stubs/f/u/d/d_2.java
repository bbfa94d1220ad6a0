package f.u.d;

// Stand-in for Transcoder's TranscoderListener: a completed, b progress, c failed, d cancelled.
public interface d_2 {
    void a(int successCode);

    void b(double progress);

    void c(Throwable error);

    void d();
}
