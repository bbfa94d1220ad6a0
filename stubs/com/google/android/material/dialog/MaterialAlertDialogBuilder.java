package com.google.android.material.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

// Stand-in for Material's MaterialAlertDialogBuilder: the AlertDialog.Builder stand-in as is, its
// setters returning this builder.
public class MaterialAlertDialogBuilder extends AlertDialog.Builder {
    /**
     * Unlike Material's builder, no Material theme overlay or shaped dialog background is applied
     * here.
     */
    public MaterialAlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public MaterialAlertDialogBuilder setMessage(int messageId) {
        super.setMessage(messageId);
        return this;
    }

    @Override
    public MaterialAlertDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        super.setNegativeButton(textId, listener);
        return this;
    }

    @Override
    public MaterialAlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        super.setPositiveButton(textId, listener);
        return this;
    }
}
