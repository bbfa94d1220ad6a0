package f.g.a.f;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import f.g.a.e.MaterialAboutItem;

import java.util.ArrayList;
import java.util.List;

// Stand-in for MaterialAboutLibrary's MaterialAboutList: the cards of the about screen.
public class b {
    final b_2 builder;

    public b(b_2 builder, Object unused) {
        this.builder = builder;
    }

    // Lays the cards out one under another: each card's title (if any), then its items.
    public View view(Context context) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (a card : builder.a) {
            if (card.builder.a != 0) {
                TextView title = new TextView(context);
                title.setText(card.builder.a);
                title.setPadding(32, 32, 32, 8);
                list.addView(title);
            }
            for (MaterialAboutItem item : card.builder.b) list.addView(item.view(context));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        return scroll;
    }

    // Builder: a = cards.
    public static class b_2 {
        public final List<a> a = new ArrayList<>();
    }
}
