/*
 * Opens the system content picker filtered to audio types when clicked. The chosen file comes back
 * to the song picker activity's result handler under the request code passed here.
 */
package app.listeners;

import android.view.View;

import com.pridafen.app.activities.SongPickerActivity;

public final class SongPickClickListener implements View.OnClickListener {

    public final SongPickerActivity activity;

    public SongPickClickListener(SongPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Opens a picker for audio files.
        activity.startActivityForResult(f.p.a.AppUtils.pickContentIntent(activity, new String[]{"audio/*"}), 60605);
    }
}
