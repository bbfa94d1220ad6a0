package f.g.a.e;

import android.content.Context;
import android.view.View;

// Stand-in for MaterialAboutLibrary's MaterialAboutTitleItem: the app's name and icon.
public class d_2 extends MaterialAboutItem {
    final b builder;

    public d_2(b builder, Object unused) {
        this.builder = builder;
    }

    @Override
    public View view(Context context) {
        return row(context, context.getText(builder.a), builder.b);
    }

    // Builder: a = text, b = icon.
    public static class b {
        public int a;
        public int b;
    }
}
