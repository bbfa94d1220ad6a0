package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

// Stand-in for Material's Chip: a CheckBox that toggles on click only while checkable.
public class Chip extends CheckBox {
    boolean checkable;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    @Override
    public void toggle() {
        if (checkable) super.toggle();
    }
}
