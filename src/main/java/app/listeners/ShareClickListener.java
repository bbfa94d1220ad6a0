/*
 * Share action for a clip: it collapses the sheet it was opened from, then either expands the
 * sharing sheet or calls shareClip with no platform, depending on the boolean resource
 * sharing_sheet_enabled.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Clip;

public final class ShareClickListener implements View.OnClickListener {
  public final MainActivity activity;

  public final BottomSheetBehavior bottomSheet;

  public final Clip clip;

  public ShareClickListener(MainActivity activity, BottomSheetBehavior bottomSheet, Clip clip) {
    this.activity = activity;
    this.bottomSheet = bottomSheet;
    this.clip = clip;
  }

  @Override
  public final void onClick(View view) {
    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
    // Read from resources, so the choice can vary by configuration qualifier.
    if (activity.getResources().getBoolean(R.bool.sharing_sheet_enabled)) {
      View sheet = activity.findViewById(R.id.sharing_sheet);
      BottomSheetBehavior sharingBehavior = BottomSheetBehavior.from(sheet);
      // The listeners are replaced on every opening, so each sheet button acts on this clip rather
      // than one shared earlier; all of them get the sharing sheet's behavior, not bottomSheet.
      sheet.findViewById(R.id.facebook).setOnClickListener(new FacebookShareClickListener(activity, sharingBehavior, clip));
      sheet.findViewById(R.id.instagram).setOnClickListener(new InstagramShareClickListener(activity, sharingBehavior, clip));
      sheet.findViewById(R.id.twitter).setOnClickListener(new TwitterShareClickListener(activity, sharingBehavior, clip));
      sheet.findViewById(R.id.whatsapp).setOnClickListener(new WhatsAppShareClickListener(activity, sharingBehavior, clip));
      sheet.findViewById(R.id.other).setOnClickListener(new ClipActionListener(activity, sharingBehavior, clip));
      sharingBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    } else {
      activity.shareClip(clip, null);
    }
  }
}
