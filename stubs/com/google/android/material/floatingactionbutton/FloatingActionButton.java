package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

// Stand-in for Material's FloatingActionButton: an ImageButton; i = hide, o = show (no animation).
public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void i(Object listener, boolean fromUser) {
        setVisibility(GONE);
    }

    public void o(Object listener, boolean fromUser) {
        setVisibility(VISIBLE);
    }
}
