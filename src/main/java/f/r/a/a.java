package f.r.a;

// The app's listener for the ads SDK's start-up: the status needs no action.
public final class a implements f.n.b.e.a.x.c {
    public static final a a = new a();

    @Override
    public void a(f.n.b.e.a.x.b status) {
    }
}
