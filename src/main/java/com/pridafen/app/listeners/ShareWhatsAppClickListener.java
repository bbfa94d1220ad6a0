package com.pridafen.app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.User;

import app.ui.list.SharePlatform;

/** The WhatsApp button on the profile sharing sheet: collapses the sheet and shares the user's profile to WhatsApp. */
public final class ShareWhatsAppClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final BottomSheetBehavior sheetBehavior;
    public final User user;

    public ShareWhatsAppClickListener(MainActivity activity, BottomSheetBehavior sheetBehavior, User user) {
        this.activity = activity;
        this.sheetBehavior = sheetBehavior;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        activity.shareProfile(user, SharePlatform.WHATSAPP);
    }
}
