/*
 * Derives a PNG frame, the duration and a 3 s GIF preview from the video using two ffmpeg runs. It
 * then sends everything as one multipart request and waits for the answer synchronously. The
 * temporary screenshot and preview are deleted however the work ends.
 */
package com.pridafen.app.workers;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.network.ApiService;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.pridafen.app.MainApplication;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Posts the clip at "video" with "song" (id, optional), "description", "language", "private" and
 * "comments" (booleans); the screenshot, the preview GIF and the duration come from the video.
 */
public class UploadClipWorker extends Worker {

    /**
     * Captures hours, minutes and fractional seconds, so 00:01:05.50 gives the groups 00, 01 and
     * 05.50.
     */
    static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");

    public UploadClipWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        Data in = getInputData();
        String video = in.getString("video");
        File screenshot = new File(getApplicationContext().getCacheDir(), UUID.randomUUID() + ".png");
        File preview = new File(getApplicationContext().getCacheDir(), UUID.randomUUID() + ".gif");
        try {
            if (FFmpeg.execute(new String[]{"-y", "-i", video, "-frames:v", "1", screenshot.getPath()}) != 0) {
                return new Result.Failure();
            }
            // ffmpeg reports the input's length first: "Duration: 00:00:12.34" is 12 seconds.
            Matcher m = DURATION.matcher(Config.getLastCommandOutput());
            // The sum is rounded to whole seconds: 0*3600 + 1*60 + 5.50 = 65.5, which rounds to
            // 66. When nothing matches, the duration sent is 0.
            long duration = m.find() ? Math.round(Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                    + Double.parseDouble(m.group(3))) : 0;
            // Only the first 3 seconds are read. They are sampled at 10 frames a second and scaled
            // 240 px wide, with -2 keeping the height even and in proportion.
            if (FFmpeg.execute(new String[]{"-y", "-t", "3", "-i", video, "-vf", "fps=10,scale=240:-2", preview.getPath()}) != 0) {
                return new Result.Failure();
            }
            // The song is read from the raw map, so whatever numeric type was stored passes
            // through String.valueOf. A missing song stays null.
            Object song = in.getKeyValueMap().get("song");
            // execute blocks this worker thread until the server answers, and only a 2xx status
            // counts as success.
            boolean ok = MainApplication.serviceRegistry.get(ApiService.class).createClip(
                    file("video", new File(video), "video/mp4"), file("screenshot", screenshot, "image/png"),
                    file("preview", preview, "image/gif"), text(song), text(in.getString("description")),
                    text(in.getString("language")), text(in.getBoolean("private", false)), text(in.getBoolean("comments", true)),
                    text(duration)).execute().isSuccessful();
            return ok ? new Result.Success() : new Result.Failure();
        } catch (IOException e) {
            return new Result.Failure();
        } finally {
            screenshot.delete();
            preview.delete();
        }
    }

    /**
     * Each file part carries the local file name and the given MIME type.
     */
    static MultipartBody.Part file(String name, File file, String type) {
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse(type), file));
    }

    /** A text part; null leaves the part out. */
    static RequestBody text(Object value) {
        return value == null ? null : RequestBody.create(MediaType.parse("text/plain"), String.valueOf(value));
    }
}
