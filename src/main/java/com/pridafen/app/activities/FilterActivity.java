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
import com.pridafen.app.R;


import f.n.b.b.c1.g_2;
import f.n.b.b.d1.f_2;
import f.n.b.b.g1.y;
import f.n.b.b.k1.q_2;
import f.n.b.b.k1.t_2;
import f.n.b.b.v0;
import app.listeners.FilterStartListener;
import app.listeners.FilterCloseClickListener;
import app.listeners.FilterSelectListener;
import app.ui.list.FilterAdapter;
import app.ui.list.FilterType;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Plays the video at videoPath next to a filter list whose previews share one blurred frame. The
 * player exists only between onResume and onPause.
 */
public class FilterActivity extends AppCompatActivity {

    public FilterViewModel viewModel;

    public int songIndex;

    public String videoPath;

    public v0 player;

    public GPUPlayerView playerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        viewModel = new ViewModelProvider(this).get(FilterViewModel.class);
        // Falls back to 0 when the "song" extra is absent.
        songIndex = getIntent().getIntExtra("song", 0);
        // The "video" extra must be set, because both the frame grab here and the File built in
        // onResume use it.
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
        Bitmap frame = f.p.a.a.m(videoPath, TimeUnit.SECONDS.toMicros(3));
        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(frame, 250, 250);
        // Recycled only after the 250 x 250 thumbnail has been taken from it.
        frame.recycle();
        Bitmap blur = f.p.a.a.a(thumbnail, 25);
        // After this only the blurred bitmap stays alive, and the adapter keeps it.
        thumbnail.recycle();
        FilterAdapter adapter = new FilterAdapter(this, blur);
        adapter.listener = new FilterSelectListener(this);
        ((RecyclerView) findViewById(R.id.filters)).setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new player is built on every resume, because onPause releases the previous one and
        // sets the field to null.
        player = new v0.b(this).a();
        player.K0(2);
        q_2 dataSourceFactory = new q_2(this, getString(R.string.app_name));
        f_2 extractorsFactory = new f_2();
        f.n.b.b.c1.e_2<g_2> drmSessionManager = f.n.b.b.c1.e_2.a;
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
        player.d(videoMs, true, true);
        playerView = findViewById(R.id.player);
        // Attach the player to the view, releasing any player it held before
        if (playerView.b != null) {
            playerView.b.e();
            playerView.b = null;
        }
        playerView.b = player;
        player.f_4.add(playerView);
        playerView.a.w = player;
        playerView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Teardown runs in reverse order. The view is paused before the player it shows is
        // released, and the field is cleared only at the end.
        playerView.onPause();
        player.E0(false);
        player.m(true);
        player.e();
        player = null;
    }

    public static class FilterViewModel extends ViewModel {

        public FilterType filter = FilterType.NONE;

    }

}
