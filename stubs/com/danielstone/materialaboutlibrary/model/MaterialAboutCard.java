package com.danielstone.materialaboutlibrary.model;

import com.danielstone.materialaboutlibrary.items.MaterialAboutItem;

import java.util.ArrayList;
import java.util.List;

// Stand-in for MaterialAboutLibrary's MaterialAboutCard: a titled group of items.
public class MaterialAboutCard {
    final Builder builder;

    public MaterialAboutCard(Builder builder) {
        this.builder = builder;
    }

    // Builder: titleRes 0 for none.
    public static class Builder {
        public int titleRes;
        public final List<MaterialAboutItem> items = new ArrayList<>();
    }
}
