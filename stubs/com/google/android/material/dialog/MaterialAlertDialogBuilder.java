package com.google.android.material.dialog;

import android.content.Context;

// Stand-in for Material's MaterialAlertDialogBuilder: the AlertDialog.Builder stand-in as is.
public class MaterialAlertDialogBuilder extends d.b.c.g_2.a {
    public MaterialAlertDialogBuilder(Context context) {
        super(context);
    }
}
