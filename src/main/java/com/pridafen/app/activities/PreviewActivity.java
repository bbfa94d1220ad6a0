package com.pridafen.app.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pridafen.app.R;


import f.n.b.b.c1.e_2;
import f.n.b.b.c1.g_2;
import f.n.b.b.d1.f_2;
import f.n.b.b.g1.y;
import f.n.b.b.k1.q_2;
import f.n.b.b.k1.t_2;
import f.n.b.b.v0;
import app.listeners.PreviewCloseListener;

import java.io.File;

/**
 * The player is created once in onCreate and released in onDestroy. Pausing saves the position so
 * that resuming continues from it.
 */
public class PreviewActivity extends AppCompatActivity {

    public PreviewViewModel viewModel;

    public String videoPath;

    public v0 player;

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
        player = new v0.b(this).a();
        // The "video" extra must be set, because onResume builds a File from it.
        videoPath = getIntent().getStringExtra("video");
        PlayerView playerView = findViewById(R.id.player);
        playerView.setPlayer(player);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only prepare the source when the player is idle
        if (player.q0() == 1) {
            q_2 dataSourceFactory = new q_2(this, getString(R.string.app_name));
            f_2 extractorsFactory = new f_2();
            e_2<g_2> drmSessionManager = e_2.a;
            t_2 loadErrorHandlingPolicy = new t_2();
            Uri uri = Uri.fromFile(new File(videoPath));
            y videoMs =
                    new y(
                            uri,
                            dataSourceFactory,
                            extractorsFactory,
                            drmSessionManager,
                            loadErrorHandlingPolicy,
                            null,
                            1_048_576,
                            null);
            player.E0(true);
            // The view model fields start at 0, so the first launch begins at window 0, position
            // 0.
            player.u0(viewModel.windowIndex, viewModel.position);
            player.d(new f.n.b.b.g1.t_2(videoMs), false, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must run before the player is released, because it reads the position and window index
        // from the player.
        savePlaybackState();
        player.e();
    }

    @Override
    public void onPause() {
        super.onPause();
        savePlaybackState();
    }

    /**
     * Called from both onPause and onDestroy. It stores the position and window before touching
     * the player's state.
     */
    public final void savePlaybackState() {
        viewModel.position = player.V0();
        viewModel.windowIndex = player.D0();
        player.E0(false);
        player.m(false);
    }

    public static class PreviewViewModel extends ViewModel {

        public long position;

        public int windowIndex;

    }

}
