/*
 * Closes the song picker; the activity finishes without a result set here, so its caller gets the
 * default canceled result.
 */
package com.pridafen.app.listeners;

import android.view.View;

import com.pridafen.app.activities.SongPickerActivity;

/** The song picker's close button: leaves without a result. */
public final class SongPickerCloseClickListener implements View.OnClickListener {
    public final SongPickerActivity activity;

    public SongPickerCloseClickListener(SongPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
