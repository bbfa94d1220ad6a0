package f.g.a.e;

import android.content.Context;
import android.view.View;

// Stand-in for MaterialAboutLibrary's MaterialAboutActionItem: icon, text and subtext; a tap runs its action.
public class a extends MaterialAboutItem {
    final b builder;

    a(b builder) {
        this.builder = builder;
    }

    @Override
    public View view(Context context) {
        CharSequence text = context.getText(builder.text);
        View row = row(context, builder.c == null ? text : text + "\n" + builder.c, builder.icon);
        if (builder.a != null) row.setOnClickListener(v -> builder.a.a());
        return row;
    }

    // Builder: b = icon, d = text, c = subtext, field a = action, a() = build.
    public static class b {
        public c_2 a;
        public String c;
        int icon;
        int text;

        public void b(int icon) {
            this.icon = icon;
        }

        public void d(int text) {
            this.text = text;
        }

        public void c(String subText) {
            c = subText;
        }

        public a a() {
            return new a(this);
        }
    }
}
