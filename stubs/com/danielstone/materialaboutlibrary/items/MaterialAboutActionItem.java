package com.danielstone.materialaboutlibrary.items;

import android.content.Context;
import android.view.View;

// Stand-in for MaterialAboutLibrary's MaterialAboutActionItem: icon, text and subtext; a tap runs its action.
public class MaterialAboutActionItem extends MaterialAboutItem {
    final Builder builder;

    MaterialAboutActionItem(Builder builder) {
        this.builder = builder;
    }

    @Override
    public View view(Context context) {
        CharSequence text = context.getText(builder.text);
        View row = row(context, builder.subText == null ? text : text + "\n" + builder.subText, builder.icon);
        if (builder.onClickAction != null) row.setOnClickListener(v -> builder.onClickAction.onClick());
        return row;
    }

    public static class Builder {
        public MaterialAboutItemOnClickAction onClickAction;
        public String subText;
        int icon;
        int text;

        /**
         * These setters return nothing, unlike the library's Builder, whose setters return the
         * Builder for chaining.
         */
        public void icon(int icon) {
            this.icon = icon;
        }

        public void text(int text) {
            this.text = text;
        }

        public void subText(String subText) {
            this.subText = subText;
        }

        public MaterialAboutActionItem build() {
            return new MaterialAboutActionItem(this);
        }
    }
}
