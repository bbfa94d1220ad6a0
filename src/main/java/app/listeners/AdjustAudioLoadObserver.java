/*
 * Waits for a background job's WorkInfo updates and, once the job succeeds, sets up the audio
 * adjustment screen. Any terminal state (succeeded, cancelled or failed) closes the progress
 * dialog, but only success builds the players, tabs and observers. On success it creates and
 * synchronously prepares a MediaPlayer for the video and, when a song path is set, one for the
 * song. It then attaches the tab pager and subscribes to the four volume and offset values. It
 * sets viewModel.ready before those subscriptions, so AdjustVolumeObserver can schedule playback
 * restarts as soon as it is notified.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.WorkInfo;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.R;
import com.pridafen.app.activities.AdjustAudioActivity;

import java.io.IOException;
import java.util.Objects;

public final class AdjustAudioLoadObserver implements Observer {
    public final AdjustAudioActivity activity;
    public final KProgressHUD progressDialog;

    public AdjustAudioLoadObserver(AdjustAudioActivity activity, final KProgressHUD progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        final WorkInfo workInfo = (WorkInfo) obj;
        Objects.requireNonNull(activity);
        boolean isDone = workInfo.getState() == WorkInfo.State.SUCCEEDED || workInfo.getState() == WorkInfo.State.CANCELLED || workInfo.getState() == WorkInfo.State.FAILED;
        if (isDone) {
            progressDialog.dismiss();
        }
        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
            // Set first: AdjustVolumeObserver only schedules a playback restart while this flag is
            // true.
            activity.viewModel.ready = true;
            activity.videoPlayer = new MediaPlayer();
            try {
                activity.videoPlayer.setDataSource(activity.videoPath);
                // prepare() blocks until the file is ready, so the player can be started as soon
                // as this method returns.
                activity.videoPlayer.prepare();
            } catch (IOException ignored) {
            }

            // The song track is optional.
            if (!TextUtils.isEmpty(activity.songPath)) {
                activity.songPlayer = new MediaPlayer();
                try {
                    activity.songPlayer.setDataSource(activity.songPath);
                    activity.songPlayer.prepare();
                } catch (IOException ignored) {
                }
            }

            TabLayout tabs = activity.findViewById(R.id.tabs);
            ViewPager2 pager = activity.findViewById(R.id.pager);
            // The pager and its tabs are only wired up after a successful load, so a cancelled or
            // failed job leaves the screen without them.
            pager.setAdapter(activity.new TabsAdapter(activity));
            new TabLayoutMediator(tabs, pager, AdjustAudioTabTitles.INSTANCE).attach();
            // These four observers are registered only after the players exist, so their callbacks
            // can stop and restart playback on the players created above.
            activity.viewModel.videoVolume.observe(activity, new AdjustVolumeListener(activity));
            activity.viewModel.videoOffset.observe(activity, new AdjustVolumeObserver(activity));
            activity.viewModel.songVolume.observe(activity, new AdjustVolumeObserver(activity));
            activity.viewModel.songOffset.observe(activity, new AdjustVolumeObserver(activity));
        }
    }
}
