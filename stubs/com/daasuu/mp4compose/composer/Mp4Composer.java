package com.daasuu.mp4compose.composer;

import android.graphics.Bitmap;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.daasuu.gpuv.egl.filter.GlFilter;
import com.daasuu.mp4compose.VideoFormatMimeType;
import com.daasuu.mp4compose.filter.GlWatermarkFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Stand-in for Mp4Composer: runs the job with ffmpeg (watermark overlay, timeScale speed) on its own
// thread and reports to the listener. Filters other than the watermark are not drawn.
public class Mp4Composer {
    public final String src;
    public final String dest;
    public GlFilter filter;
    public int bitrate = -1;
    public Listener listener;
    // Output is H.264 (AVC), ffmpeg's default for .mp4.
    public VideoFormatMimeType videoFormatMimeType;
    // 2 plays twice as fast, 0.5 half as fast.
    public float timeScale = 1;

    public interface Listener {
        void onCompleted();

        void onFailed(Exception e);

        void onProgress(double progress);
    }

    public Mp4Composer(String src, String dest) {
        this.src = src;
        this.dest = dest;
    }

    public void start() {
        new Thread(this::run).start();
    }

    void run() {
        File png = null;
        try {
            List<String> args = new ArrayList<>(Arrays.asList("-y", "-i", src));
            String video = timeScale != 1 ? "setpts=PTS/" + timeScale : "null";
            if (filter instanceof GlWatermarkFilter) {
                GlWatermarkFilter w = (GlWatermarkFilter) filter;
                png = File.createTempFile("watermark", ".png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    w.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                String[] at = {"0:0", "W-w:0", "0:H-h", "W-w:H-h"};
                args.addAll(Arrays.asList("-i", png.getPath(), "-filter_complex",
                        "[0:v][1:v]overlay=" + at[w.position.ordinal()] + "," + video));
            } else {
                args.addAll(Arrays.asList("-filter:v", video));
            }
            if (timeScale != 1) {
                args.addAll(Arrays.asList("-filter:a", "atempo=" + timeScale));
            }
            if (bitrate > 0) {
                args.addAll(Arrays.asList("-b:v", String.valueOf(bitrate)));
            }
            args.addAll(Arrays.asList("-pix_fmt", "yuv420p", dest));
            int rc = FFmpeg.execute(args.toArray(new String[0]));
            if (rc != 0) {
                throw new Exception("ffmpeg failed (" + rc + "): " + Config.getLastCommandOutput());
            }
            listener.onCompleted();
        } catch (Exception ex) {
            listener.onFailed(ex);
        } finally {
            if (png != null) {
                png.delete();
            }
        }
    }
}
