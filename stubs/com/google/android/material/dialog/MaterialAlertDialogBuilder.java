package com.google.android.material.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

// Stand-in for Material's MaterialAlertDialogBuilder: the AlertDialog.Builder stand-in as is.
public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    public MaterialAlertDialogBuilder(Context context) {
        super(context);
    }
}
