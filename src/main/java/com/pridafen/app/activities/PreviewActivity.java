/*
 * Plays a local video file on a loop in a standard PlayerView under a close-only header. One
 * player lives from onCreate to onDestroy. onPause saves the position and stops playback. onResume
 * prepares the source again only when the player is idle, seeking back to the saved point. The
 * position is kept in PreviewViewModel, so it also survives recreation of the activity.
 */
package com.pridafen.app.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.pridafen.app.R;

import app.listeners.PreviewCloseListener;

import java.io.File;

public class PreviewActivity extends AppCompatActivity {

    public PreviewViewModel viewModel;

    public String videoPath;

    public SimpleExoPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_preview);

        // Header
        ImageButton close = findViewById(R.id.header_back);
        close.setImageResource(R.drawable.ic_baseline_close_24);
        close.setOnClickListener(new PreviewCloseListener(this));
        ((TextView) findViewById(R.id.header_title)).setText(R.string.volume_label);
        findViewById(R.id.header_more).setVisibility(View.GONE);

        viewModel = new ViewModelProvider(this).get(PreviewViewModel.class);
        // The single player for this activity's lifetime; only onDestroy releases it.
        player = new SimpleExoPlayer.Builder(this).build();
        videoPath = getIntent().getStringExtra("video");
        PlayerView playerView = findViewById(R.id.player);
        playerView.setPlayer(player);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only prepare the source when the player is idle
        if (player.getPlaybackState() == 1) {
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, getString(R.string.app_name));
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
            Uri uri = Uri.fromFile(new File(videoPath));
            ProgressiveMediaSource mediaSource =
                    new ProgressiveMediaSource(
                            uri,
                            dataSourceFactory,
                            extractorsFactory,
                            DrmSessionManager.DUMMY,
                            loadErrorHandlingPolicy,
                            null,
                            1_048_576,
                            null);
            player.setPlayWhenReady(true);
            // The seek comes before prepare, and prepare is called with resetPosition false, so
            // playback resumes at the saved point; on the first run both values are 0.
            player.seekTo(viewModel.windowIndex, viewModel.position);
            // Wrapping the source in LoopingMediaSource without a count repeats it indefinitely.
            player.prepare(new LoopingMediaSource(mediaSource), false, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The state is saved before release, because savePlaybackState reads from the player.
        savePlaybackState();
        player.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        savePlaybackState();
    }

    /**
     * Position and window are read before stop, which would otherwise change what the player
     * reports. stop(false) leaves the player idle for onResume's check.
     */
    public final void savePlaybackState() {
        viewModel.position = player.getCurrentPosition();
        viewModel.windowIndex = player.getCurrentWindowIndex();
        player.setPlayWhenReady(false);
        player.stop(false);
    }

    public static class PreviewViewModel extends ViewModel {

        /**
         * Playback position in milliseconds, paired with windowIndex; both default to 0.
         */
        public long position;

        public int windowIndex;

    }

}
