package com.danielstone.materialaboutlibrary.model;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.danielstone.materialaboutlibrary.items.MaterialAboutItem;

import java.util.ArrayList;
import java.util.List;

// Stand-in for MaterialAboutLibrary's MaterialAboutList: the cards of the about screen.
public class MaterialAboutList {
    final Builder builder;

    public MaterialAboutList(Builder builder) {
        this.builder = builder;
    }

    // Lays the cards out one under another: each card's title (if any), then its items.
    public View view(Context context) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (MaterialAboutCard card : builder.cards) {
            if (card.builder.titleRes != 0) {
                TextView title = new TextView(context);
                title.setText(card.builder.titleRes);
                title.setPadding(32, 32, 32, 8);
                list.addView(title);
            }
            for (MaterialAboutItem item : card.builder.items) list.addView(item.view(context));
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        return scroll;
    }

    /**
     * Cards go straight into this public list, where the library's Builder adds them with addCard.
     */
    public static class Builder {
        public final List<MaterialAboutCard> cards = new ArrayList<>();
    }
}
