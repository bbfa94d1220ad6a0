package com.pridafen.app.activities;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;
import com.pridafen.app.R;
import com.pridafen.app.data.models.Song;
import com.pridafen.app.utils.FileUtils;

import app.gl.filter.DehazeFilter;
import app.gl.filter.ExposureFilter;
import app.gl.filter.PixelateFilter;
import app.gl.filter.ThresholdFilter;
import app.listeners.AudioToggleListener;
import app.listeners.CameraFlipListener;
import app.listeners.CountdownClickListener;
import app.listeners.EffectsToggleListener;
import app.listeners.FlashToggleClickListener;
import app.listeners.MergeVideosClickListener;
import app.listeners.RecordToggleClickListener;
import app.listeners.RecorderExitDialogListener;
import app.listeners.RecorderSheetListener;
import app.listeners.RecorderSpeedListener;
import app.listeners.RecorderSongClickListener;
import app.listeners.SpeedAdjustRunnable;
import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Camera screen: records takes at the chosen speed (each kept as a segment), optionally over a
 * picked song; done merges the takes and goes on to the audio adjustment or the next screen.
 */
public class RecorderActivity extends AppCompatActivity {
    public CameraView cameraView;
    public ImageButton recordButton;
    public KProgressHUD progressDialog;
    public final RecordingSession session = new RecordingSession();
    /** The picked song; id 0 while there is none. */
    public Song song = new Song();

    public static class VideoSegment {
        public String path;
        public long duration;
    }

    /** A take re-timed by the speed work. */
    public static class Segment extends VideoSegment {
    }

    /** A take recorded at normal speed. */
    public static class RecordedSegment extends VideoSegment {
    }

    /** The takes so far, the song and its audio, the take being recorded and the next take's speed. */
    public static class RecordingSession {
        public final List<VideoSegment> segments = new ArrayList<>();
        public Uri audioUri;
        public Song song;
        public File currentFile;
        public float speed = 1;
    }

    public static class Listener extends CameraListener {
    }

    /** Hands each finished take to SpeedAdjustRunnable. */
    public static class RecordingCallback extends Listener {
        public final RecorderActivity recorder;

        public RecordingCallback(RecorderActivity recorder) {
            this.recorder = recorder;
        }

        @Override
        public void onVideoTaken(VideoResult result) {
            new SpeedAdjustRunnable(this).run();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recorder);
        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}, 0);
        cameraView = findViewById(R.id.camera);
        cameraView.addCameraListener(new RecordingCallback(this));
        recordButton = findViewById(R.id.record);
        recordButton.setOnClickListener(new RecordToggleClickListener(this));
        findViewById(R.id.flip).setOnClickListener(new CameraFlipListener(this));
        findViewById(R.id.flash).setOnClickListener(new FlashToggleClickListener(this));
        ImageButton audio = findViewById(R.id.audio);
        audio.setOnClickListener(new AudioToggleListener(this, audio));
        SegmentedGroup effects = findViewById(R.id.effects);
        findViewById(R.id.effect).setOnClickListener(new EffectsToggleListener(this, effects));
        effects.setOnCheckedChangeListener((group, id) -> cameraView.setFilter(id == R.id.dehaze ? new DehazeFilter()
                : id == R.id.exposure ? new ExposureFilter() : id == R.id.pixelate ? new PixelateFilter()
                : id == R.id.threshold ? new ThresholdFilter() : null));
        RadioGroup speeds = findViewById(R.id.speed);
        speeds.setOnCheckedChangeListener(new RecorderSpeedListener(this, findViewById(R.id.speed05x),
                findViewById(R.id.speed075x), findViewById(R.id.speed1x), findViewById(R.id.speed15x),
                findViewById(R.id.speed2x)));
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(findViewById(R.id.sheet));
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        findViewById(R.id.timer).setOnClickListener(new RecorderSheetListener(this, sheet));
        findViewById(R.id.start).setOnClickListener(new CountdownClickListener(this, sheet));
        findViewById(R.id.music).setOnClickListener(new RecorderSongClickListener(this));
        findViewById(R.id.video).setOnClickListener(v -> startActivityForResult(f.p.a.AppUtils.pickContentIntent(this, new String[]{"video/*"}), 60607));
        findViewById(R.id.done).setOnClickListener(new MergeVideosClickListener(this));
        findViewById(R.id.close).setOnClickListener(new RecorderExitDialogListener(this));
        pick(getIntent());
    }

    /** Takes the song (extras "audio" Uri and "song") from the launch intent or the picker's result. */
    private void pick(Intent data) {
        Uri audio = data.getParcelableExtra("audio");
        if (audio != null) {
            session.audioUri = audio;
            session.song = (Song) data.getSerializableExtra("song");
            song = session.song != null ? session.song : new Song();
            // A file from the device has no song: the button keeps its label.
            ((TextView) findViewById(R.id.music)).setText(session.song != null ? song.title : getString(R.string.song_label));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 60604 && resultCode == RESULT_OK && data != null) {
            pick(data);
        } else if (requestCode == 60607 && resultCode == RESULT_OK && data != null) {
            trim(data.getData());
        }
    }

    /** Copies a video picked from the device to a file and opens the trimmer with it and the song, if any. */
    private void trim(Uri picked) {
        File video = FileUtils.copyToTempFile(this, picked, ".mp4");
        if (video == null) {
            return;
        }
        Intent intent = new Intent(this, TrimmerActivity.class);
        intent.putExtra("video", video.getAbsolutePath());
        if (session.audioUri != null) {
            intent.putExtra("audio", session.audioUri.getPath());
            intent.putExtra("song", song.id);
        }
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        new RecorderExitDialogListener(this).onClick(null);
    }

    /** Starts a take into a new file; it ends when the record button or the countdown stops it. */
    public void startRecording() {
        session.currentFile = FileUtils.createFile(this, ".mp4");
        cameraView.takeVideoSnapshot(session.currentFile, 0);
    }

    /** Goes on with the finished video to the filters (when enabled) or the upload screen. */
    public void proceedWithVideo(String path) {
        Intent intent = new Intent(this, getResources().getBoolean(R.bool.filters_enabled)
                ? FilterActivity.class : UploadActivity.class);
        intent.putExtra("video", path);
        intent.putExtra("song", song.id);
        startActivity(intent);
        finish();
    }
}
