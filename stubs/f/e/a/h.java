package f.e.a;

// Stand-in for Glide's RequestManager: k() asGif, j() asBitmap, m() load.
public class h {
    public g_2 k() {
        return new g_2();
    }

    public g_2 j() {
        return new g_2();
    }

    public g_2 m(Object model) {
        return new g_2().C(model);
    }
}
