package f.n.b.b.c1;

// Stand-in for ExoPlayer's ExoMediaCrypto.
public interface g_2 {
}
