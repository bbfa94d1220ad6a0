package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

// Stand-in for Material's FloatingActionButton: an ImageButton; hide and show do not animate.
public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hide(Object listener, boolean fromUser) {
        setVisibility(GONE);
    }

    public void show(Object listener, boolean fromUser) {
        setVisibility(VISIBLE);
    }
}
