/*
 * Shows a looping preview of a local video file together with a list of filters. onCreate reads
 * the song id and video path from the intent and wires the close and done header buttons to
 * listeners. It also builds the list's preview image from a blurred thumbnail of the video's
 * 3-second frame. onResume builds a fresh player and attaches it to the GPU view, and onPause
 * stops and releases it, so a player exists only between those two calls. The chosen FilterType
 * lives in a ViewModel, which outlives configuration changes.
 */
package com.pridafen.app.activities;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.daasuu.gpuv.player.GPUPlayerView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.pridafen.app.R;

import app.listeners.FilterStartListener;
import app.listeners.FilterCloseClickListener;
import app.listeners.FilterSelectListener;
import app.ui.list.FilterAdapter;
import app.ui.list.FilterType;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class FilterActivity extends AppCompatActivity {

    public FilterViewModel viewModel;

    public int songId;

    public String videoPath;

    public SimpleExoPlayer player;

    public GPUPlayerView playerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        viewModel = new ViewModelProvider(this).get(FilterViewModel.class);
        // Falls back to 0 when the intent carries no "song" extra.
        songId = getIntent().getIntExtra("song", 0);
        // Must be present, because both the frame grab below and the player's file URI in onResume
        // are built from it.
        videoPath = getIntent().getStringExtra("video");

        // Header
        ImageButton close = findViewById(R.id.header_back);
        close.setImageResource(R.drawable.ic_baseline_close_24);
        close.setOnClickListener(new FilterCloseClickListener(this));
        ((TextView) findViewById(R.id.header_title)).setText(R.string.filters_label);
        ImageButton done = findViewById(R.id.header_more);
        done.setImageResource(R.drawable.ic_baseline_check_24);
        done.setOnClickListener(new FilterStartListener(this));

        // Filters
        Bitmap frame = f.p.a.AppUtils.getFrameAt(videoPath, TimeUnit.SECONDS.toMicros(3));
        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(frame, 250, 250);
        // Each intermediate bitmap is recycled only after the next one has been derived from it:
        // the full frame after the 250x250 thumbnail exists, and the thumbnail after the blur.
        frame.recycle();
        Bitmap blur = f.p.a.AppUtils.blur(thumbnail, 25);
        thumbnail.recycle();
        // The adapter receives only the blurred 250x250 image, not the full frame.
        FilterAdapter adapter = new FilterAdapter(this, blur);
        adapter.listener = new FilterSelectListener(this);
        ((RecyclerView) findViewById(R.id.filters)).setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new player is built on every resume, to pair with the release in onPause.
        player = new SimpleExoPlayer.Builder(this).build();
        // Mode 2 is ExoPlayer's REPEAT_MODE_ALL, so the clip restarts after it ends.
        player.setRepeatMode(2);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, getString(R.string.app_name));
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        Uri uri = Uri.fromFile(new File(videoPath));
        // A local progressive source with no DRM, no custom cache key and no tag, which checks
        // whether to keep loading every 1,048,576 bytes (1 MiB).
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
        // Resetting both position and state means each resume plays from the start of the clip.
        player.prepare(mediaSource, true, true);
        playerView = findViewById(R.id.player);
        // Attach the player to the view, releasing any player it held before
        if (playerView.player != null) {
            playerView.player.release();
            playerView.player = null;
        }
        playerView.player = player;
        // The view is registered for video size events, and its renderer is pointed at the same
        // player, so the frames it draws come from this player.
        player.videoListeners.add(playerView);
        playerView.renderer.simpleExoPlayer = player;
        playerView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pause the view first, then stop with reset and release the player; nulling the field
        // leaves the next onResume to build a new one.
        playerView.onPause();
        player.setPlayWhenReady(false);
        player.stop(true);
        player.release();
        player = null;
    }

    public static class FilterViewModel extends ViewModel {

        /**
         * Starts at NONE until a filter is selected.
         */
        public FilterType filter = FilterType.NONE;

    }

}
