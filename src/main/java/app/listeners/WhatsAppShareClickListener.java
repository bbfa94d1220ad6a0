/*
 * Sharing sheet button set up by ShareClickListener, which creates a fresh instance with the
 * sheet's behavior and the current clip whenever it opens the sheet.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Clip;
import app.ui.list.SharePlatform;

/**
 * The WhatsApp button on the sharing sheet. It collapses bottomSheet, then shares the clip
 * tagged SharePlatform.WHATSAPP.
 */
public final class WhatsAppShareClickListener implements View.OnClickListener {
  public final MainActivity activity;

  /**
   * This is the sharing sheet's behavior, not that of the sheet the share started from; collapsing
   * it closes the sharing sheet before shareClip starts.
   */
  public final BottomSheetBehavior bottomSheet;

  public final Clip clip;

  public WhatsAppShareClickListener(MainActivity activity, BottomSheetBehavior bottomSheet, Clip clip) {
    this.activity = activity;
    this.bottomSheet = bottomSheet;
    this.clip = clip;
  }

  @Override
  public final void onClick(View view) {
    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    activity.shareClip(clip, SharePlatform.WHATSAPP);
  }
}
