package com.google.android.material.snackbar;

import android.view.View;
import android.widget.Toast;

// Stand-in for Material's Snackbar: shows its text as a Toast.
public class Snackbar {
    final Toast toast;

    Snackbar(Toast toast) {
        this.toast = toast;
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        // Snackbar LENGTH_LONG is 0; LENGTH_SHORT (-1) and INDEFINITE (-2) become a short toast.
        return new Snackbar(Toast.makeText(view.getContext(), text, duration == 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
    }

    public void show() {
        toast.show();
    }
}
