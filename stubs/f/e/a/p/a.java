package f.e.a.p;

// Stand-in for Glide's BaseRequestOptions: j() placeholder, r() set an option (ignored).
public class a {
    public int placeholder;

    public a j(int resId) {
        placeholder = resId;
        return this;
    }

    public a r(Object option, Object value) {
        return this;
    }
}
