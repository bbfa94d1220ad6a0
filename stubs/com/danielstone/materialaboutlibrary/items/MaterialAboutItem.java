package com.danielstone.materialaboutlibrary.items;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

// Stand-in for MaterialAboutLibrary's MaterialAboutItem: a row of the about list.
public abstract class MaterialAboutItem {
    public abstract View view(Context context);

    static TextView row(Context context, CharSequence text, int icon) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setPadding(32, 24, 32, 24);
        row.setCompoundDrawablePadding(32);
        if (icon != 0) row.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        return row;
    }
}
