package f.g.a.f;

import f.g.a.e.MaterialAboutItem;

import java.util.ArrayList;
import java.util.List;

// Stand-in for MaterialAboutLibrary's MaterialAboutCard: a titled group of items.
public class a {
    final b builder;

    public a(b builder, Object unused) {
        this.builder = builder;
    }

    // Builder: a = title (0 for none), b = items.
    public static class b {
        public int a;
        public final List<MaterialAboutItem> b = new ArrayList<>();
    }
}
