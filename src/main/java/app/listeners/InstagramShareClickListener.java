/*
 * Handles a tap on the Instagram share option by closing the bottom sheet and passing the clip to
 * the activity's sharing routine with the Instagram platform.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Clip;

import app.ui.list.SharePlatform;

import java.util.Objects;

public final class InstagramShareClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetBehavior sheet;
    public final Clip clip;

    public InstagramShareClickListener(MainActivity activity, BottomSheetBehavior sheet, Clip clip) {
        this.activity = activity;
        this.sheet = sheet;
        this.clip = clip;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);
        // The sheet is collapsed first, so it is no longer expanded when the share flow takes over
        // the screen.
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        activity.shareClip(clip, SharePlatform.INSTAGRAM);
    }
}
