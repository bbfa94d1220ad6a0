/*
 * Runs the audio-adjust screen in stages. onCreate reads the video path, the optional song path
 * and the song id from the intent, then has a CopyWorker copy the tracks to new files behind a
 * progress HUD, with an AdjustAudioLoadObserver watching the work. Tab sliders post
 * AudioAdjustChangedEvent over EventBus, and onAudioAdjustChanged copies that tab's delay and
 * volume into AdjustViewModel. play and stopPlayback drive the two MediaPlayers through a
 * main-thread Handler, and the SimpleExoPlayer subclass routes play and pause requests to them.
 */
package com.pridafen.app.activities;

import android.app.Fragment;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.R;
import com.pridafen.app.utils.FileUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.listeners.AdjustAudioLoadObserver;
import app.listeners.AdjustPlayToggleListener;
import app.listeners.AudioCloseClickListener;
import app.listeners.MergeExportClickListener;
import app.listeners.StartFirstPlayerTask;
import app.listeners.StartSecondPlayerTask;
import app.listeners2.AudioAdjustFragment;
import app.media.AudioAdjustChangedEvent;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Balances the clip's own sound against the song: a tab per track sets its delay (ms, 2500 = none)
 * and volume (%), the two MediaPlayers preview the mix, and done exports it onto the video.
 */
public class AdjustAudioActivity extends AppCompatActivity {
    public AdjustViewModel viewModel;
    /** The video, the song as picked, and the copies of both tracks that the export consumes. */
    public String videoPath, songPath, audioPath, secondAudioPath;
    public int songId;
    public MediaPlayer videoPlayer, songPlayer, audioPlayer, firstPlayer, secondPlayer;
    /**
     * Main-looper handler that holds the delayed start tasks; stopPlayback clears all of them at
     * once.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable startPlaybackRunnable = this::play;
    /** The preview's play state: isPlaying() while playing; setPlayWhenReady(false) pauses. */
    public final SimpleExoPlayer player = new SimpleExoPlayer() {
        @Override
        public void setPlayWhenReady(boolean play) {
            // true restarts the preview from the beginning through play; false pauses both tracks.
            if (play) {
                play();
            } else {
                stopPlayback();
            }
        }
    };

    /** audio* and secondAudio* are the export's values; video* and song* tell the preview of changes. */
    public static class AdjustViewModel extends ViewModel {
        public boolean ready;
        /**
         * A delay of 2500 is the zero point that start measures shifts from, and play divides
         * volume by 100, so the defaults mean no shift and full volume.
         */
        public final MutableLiveData<Float> audioDelay = new MutableLiveData<>(2500f), audioVolume = new MutableLiveData<>(100f),
                secondAudioDelay = new MutableLiveData<>(2500f), secondAudioVolume = new MutableLiveData<>(100f),
                videoOffset = new MutableLiveData<>(), videoVolume = new MutableLiveData<>(), songOffset = new MutableLiveData<>(), songVolume = new MutableLiveData<>();
    }

    /** Copies each input key's file to the path under it (the export deletes the tracks it reads). */
    public static class CopyWorker extends Worker {
        public CopyWorker(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public ListenableWorker.Result doWork() {
            try {
                // Each entry maps a source path (the key) to a destination path (the value, cast
                // to String).
                for (Map.Entry<String, Object> copy : getInputData().getKeyValueMap().entrySet()) {
                    org.apache.commons.io.FileUtils.copyFile(new File(copy.getKey()), new File((String) copy.getValue()));
                }
                return new ListenableWorker.Result.Success();
            } catch (IOException e) {
                // The first failed copy ends the work as a failure; files copied before it are
                // left in place.
                return new ListenableWorker.Result.Failure();
            }
        }
    }

    /** One AudioAdjustFragment per track: target 1 the clip's sound, 2 the song. */
    public class TabsAdapter extends FragmentStateAdapter {
        public TabsAdapter(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public int getItemCount() {
            // Without a song, only the clip's own sound gets a tab.
            return TextUtils.isEmpty(songPath) ? 1 : 2;
        }

        @Override
        public androidx.fragment.app.Fragment createFragment(int position) {
            AudioAdjustFragment fragment = new AudioAdjustFragment();
            Bundle args = new Bundle();
            // Positions are 0-based and targets 1-based: position 0 is target 1, the clip's sound.
            args.putInt("target", position + 1);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjust_audio);
        viewModel = new ViewModelProvider(this).get(AdjustViewModel.class);
        videoPath = getIntent().getStringExtra("video");
        songPath = getIntent().getStringExtra("song");
        // 0 when the intent carries no song_id.
        songId = getIntent().getIntExtra("song_id", 0);
        findViewById(R.id.header_back).setOnClickListener(new AudioCloseClickListener(this));
        ImageButton done = findViewById(R.id.header_more);
        done.setImageResource(R.drawable.ic_baseline_check_24);
        done.setOnClickListener(new MergeExportClickListener(this));
        findViewById(R.id.play).setOnClickListener(new AdjustPlayToggleListener(this));
        // Registered here and unregistered in onDestroy, so slider events reach the activity for
        // its whole life.
        EventBus.getDefault().register(this);

        // Source path to destination path, the input of CopyWorker; audioPath is always set,
        // secondAudioPath only when a song is given.
        HashMap<String, Object> copies = new HashMap<>();
        audioPath = FileUtils.createFile(this, ".mp4").getAbsolutePath();
        copies.put(videoPath, audioPath);
        if (!TextUtils.isEmpty(songPath)) {
            secondAudioPath = FileUtils.createFile(this, ".audio").getAbsolutePath();
            copies.put(songPath, secondAudioPath);
        }
        KProgressHUD progress = new KProgressHUD(this);
        progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progress.setLabel(getString(R.string.progress_title));
        // The user cannot dismiss the HUD; it is passed to the work observer at the end of
        // onCreate.
        progress.setCancellable(false);
        progress.show();
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(CopyWorker.class);
        builder.setInputData(new Data(copies));
        WorkRequest request = builder.build();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(this);
        workManager.enqueue(request);
        // Observed with the activity as owner, so updates stop once it is destroyed.
        workManager.getWorkInfoByIdLiveData(request.getId()).observe(this, new AdjustAudioLoadObserver(this, progress));
    }

    /** A tab changed: its fragment's delay and volume go to the view model. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioAdjustChanged(AudioAdjustChangedEvent event) {
        audioPlayer = videoPlayer;
        // FragmentStateAdapter tags its pages "f" plus the item id, which by default is the
        // position, so target 1 looks up "f0".
        Fragment page = getFragmentManager().findFragmentByTag("f" + (event.target - 1));
        // Returns without changes when no matching tab fragment is found.
        if (!(page instanceof AudioAdjustFragment)) {
            return;
        }
        AudioAdjustFragment.AudioAdjustViewModel values = ((AudioAdjustFragment) page).viewModel;
        // Target 1 writes the audio and video values; any other target writes the secondAudio and
        // song ones.
        boolean first = event.target == 1;
        (first ? viewModel.audioDelay : viewModel.secondAudioDelay).postValue(values.delay.getValue());
        (first ? viewModel.audioVolume : viewModel.secondAudioVolume).postValue(values.volume.getValue());
        (first ? viewModel.videoOffset : viewModel.songOffset).postValue(values.delay.getValue());
        (first ? viewModel.videoVolume : viewModel.songVolume).postValue(values.volume.getValue());
    }

    /** Plays both tracks from the start, each shifted by its delay. */
    public void play() {
        // Clears pending start tasks and pauses both players, so a restart never overlaps the
        // previous run.
        stopPlayback();
        // Nothing plays until videoPlayer has been set.
        if (videoPlayer == null) {
            return;
        }
        firstPlayer = videoPlayer;
        secondPlayer = songPlayer;
        start(firstPlayer, viewModel.audioDelay.getValue(), new StartFirstPlayerTask(this));
        if (secondPlayer != null) {
            // The volume is a percentage: 50 becomes 0.5 for both channels.
            float volume = viewModel.secondAudioVolume.getValue() / 100f;
            secondPlayer.setVolume(volume, volume);
            start(secondPlayer, viewModel.secondAudioDelay.getValue(), new StartSecondPlayerTask(this));
        }
        // Set directly, because setPlayWhenReady(true) would call play again.
        player.state = 3;
        player.playWhenReady = true;
    }

    private void start(MediaPlayer mediaPlayer, float delay, Runnable task) {
        // Delays are measured around 2500 ms. A delay of 3000 gives a shift of 500, so the track
        // starts from 0 after 500 ms. A delay of 2000 gives -500, so it seeks to 500 ms and the
        // task runs at once. A delay of 2500 starts at 0 at once.
        long shift = Math.round(delay) - 2500L;
        mediaPlayer.seekTo((int) Math.max(0, -shift));
        handler.postDelayed(task, Math.max(0, shift));
    }

    public void stopPlayback() {
        // A null token removes every pending task and message on this handler.
        handler.removeCallbacksAndMessages(null);
        for (MediaPlayer mediaPlayer : new MediaPlayer[]{videoPlayer, songPlayer}) {
            // Only a playing player is paused; idle or unset players are skipped.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        // Set directly, because setPlayWhenReady(false) would call stopPlayback again.
        player.playWhenReady = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the preview while the screen is not in the foreground.
        stopPlayback();
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no further slider events are handled during teardown.
        EventBus.getDefault().unregister(this);
        stopPlayback();
        for (MediaPlayer mediaPlayer : new MediaPlayer[]{videoPlayer, songPlayer}) {
            if (mediaPlayer != null) {
                // Players are released only after stopPlayback has paused them and cancelled their
                // start tasks.
                mediaPlayer.release();
            }
        }
        super.onDestroy();
    }
}
