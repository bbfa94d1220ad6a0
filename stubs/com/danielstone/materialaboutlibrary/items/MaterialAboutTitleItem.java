package com.danielstone.materialaboutlibrary.items;

import android.content.Context;
import android.view.View;

// Stand-in for MaterialAboutLibrary's MaterialAboutTitleItem: the app's name and icon.
public class MaterialAboutTitleItem extends MaterialAboutItem {
    final Builder builder;

    public MaterialAboutTitleItem(Builder builder) {
        this.builder = builder;
    }

    @Override
    public View view(Context context) {
        return row(context, context.getText(builder.textRes), builder.iconRes);
    }

    /**
     * Public fields take the place of the library Builder's text and icon setters.
     */
    public static class Builder {
        public int textRes;
        public int iconRes;
    }
}
