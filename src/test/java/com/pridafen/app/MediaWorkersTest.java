/*
 * Runs the media WorkManager workers on real files made by ffmpeg and checks each run's final
 * WorkInfo state, the output's duration or pixels, and which input and output files are left
 * afterwards. run() turns alternating key/value arguments into input Data, enqueues a one-time
 * request on WorkManagerImpl and polls its LiveData until the state is SUCCEEDED, FAILED or
 * CANCELLED; the overload does the same for a request that is already built. Helpers make uniquely
 * named files: 64 zero bytes as undecodable input, 16 bytes as leftover output. size() registers a
 * video's dimensions with the metadata retriever shadow, since no decoder reads them here.
 */
package com.pridafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaMetadataRetriever;

import androidx.lifecycle.LiveData;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.pridafen.app.workers.DelayAudioWorker;
import com.pridafen.app.workers.PanAudioWorker;
import com.pridafen.app.workers.VideoFilterWorker;
import com.pridafen.app.workers.VideoSpeedWorker;
import com.pridafen.app.workers.VideoSpeedWorker2;
import com.pridafen.app.workers.VideoTrimmerWorker3;
import com.pridafen.app.workers.WatermarkWorker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** Jobs 79-80: the watermark and the other media workers, on real files made by ffmpeg. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaWorkersTest extends AppTest {
    /**
     * All test files go under the app's files directory, shared by every helper through these two
     * fields.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final File dir = context.getFilesDir();

    // ---- job 79: watermark ------------------------------------------------------------------

    @Test
    public void watermarkIsBurntIntoTheBottomLeftWithTheUsernameAndTheInputRemoved() throws Exception {
        // The copy keeps the original frames for comparison, because the worker deletes its input.
        File in = video(dir, 2), copy = new File(dir, "copy.mp4"), out = new File(dir, "wm.mp4");
        Files.copy(in.toPath(), copy.toPath());
        // The worker reads the frame size from the retriever, so 160x284 is registered before the
        // run.
        size(in, 160, 284);
        assertEquals(WorkInfo.State.SUCCEEDED, run(WatermarkWorker.class,
                "input", in.getPath(), "output", out.getPath(), "username", "@asha", "notification", true));
        assertFalse(in.exists());
        // The output keeps the 2 s length of the input, within 0.3 s.
        assertEquals(2, duration(out), 0.3);
        Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(60606);
        assertEquals("Saving clip", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));

        BufferedImage before = frame(copy), after = frame(out);
        // The box x 0–39, y 244–283 covers the bottom 40 rows at the left edge of the 284-high
        // frame; a mean difference above 20 means something was drawn there.
        assertTrue("no watermark bottom left", difference(before, after, 0, 244, 40) > 20);
        // The box x 120–159, y 0–39 is the top-right corner, which has to stay nearly unchanged
        // (below 8).
        assertTrue("top right changed", difference(before, after, 120, 0, 40) < 8);
        // The username sits in its block under the logo, not over the logo.
        assertTrue("no username under the logo", difference(before, after, 8, 266, 8) > 20);
    }

    @Test
    public void failedWatermarkDropsBothFiles() throws Exception {
        File in = new File(dir, "broken.mp4"), out = new File(dir, "partial.mp4");
        // Both files hold 64 zero bytes: the input cannot be decoded, and the output stands for a
        // file left from an earlier run.
        Files.write(in.toPath(), new byte[64]);
        Files.write(out.toPath(), new byte[64]);
        size(in, 160, 284);
        assertEquals(WorkInfo.State.FAILED, run(WatermarkWorker.class,
                "input", in.getPath(), "output", out.getPath(), "username", "@asha"));
        // On failure the input is removed, and the output that existed beforehand is removed too.
        assertFalse(in.exists());
        assertFalse(out.exists());
    }

    // ---- job 80: the other media workers -------------------------------------------------------

    @Test
    public void downloadWorkerSavesTheUrlAndFailsOnAMissingFile() {
        File song = new File(dir, "songs/1wav"), none = new File(dir, "songs/9wav");
        // A request built for a file on the test server succeeds and writes exactly its bytes.
        assertEquals(WorkInfo.State.SUCCEEDED, run(f.p.a.AppUtils.downloadRequest(server.url() + "files/audio.wav", song, false)));
        assertEquals(80044, song.length()); // the 5 s silent WAV the server holds
        // A server path with no file behind it makes the work fail and leaves nothing on disk.
        assertEquals(WorkInfo.State.FAILED, run(f.p.a.AppUtils.downloadRequest(server.url() + "files/none.wav", none, false)));
        assertFalse(none.exists());
    }

    /** The speed work through Mp4Composer and the pan work have no screen; the others run in RecorderTest. */
    @Test
    public void speedAndPanWorkersMakeTheirOutputAndRemoveWhatTheyConsume() {
        // Each worker gets inputs of its own, since a successful run deletes what it consumed.
        File fast = video(dir, 2), picture = video(dir, 2), sound = video(dir, 3), out1 = out(), out2 = out();
        assertEquals(WorkInfo.State.SUCCEEDED, run(VideoSpeedWorker.class, "input", fast.getPath(), "output", out1.getPath(), "speed", 2f));
        // Speed 2 halves the 2 s clip to about 1 s.
        assertEquals(1, duration(out1), 0.2);
        assertEquals(WorkInfo.State.SUCCEEDED, run(PanAudioWorker.class,
                "video", picture.getPath(), "audio", sound.getPath(), "output", out2.getPath()));
        // The pan output takes the 2 s length of the video, not the 3 s of the sound source, and
        // ffmpeg's last log mentions stereo.
        assertEquals(2, duration(out2), 0.2);
        assertTrue(Config.getLastCommandOutput().contains("stereo"));
        for (File gone : new File[]{fast, picture, sound}) assertFalse(gone + " kept", gone.exists());
    }

    /** A picked video may have no sound track (mic-off takes get theirs in RecorderTest): it is delayed as silence. */
    @Test
    public void delayWorkerTakesAVideoWithoutSoundAsSilence() {
        File silent = out(), output = out();
        // -an drops the audio and -c:v copy keeps the video stream as is, giving a 2 s clip with
        // no sound track.
        FFmpeg.execute(new String[]{"-y", "-i", video(dir, 2).getPath(), "-an", "-c:v", "copy", silent.getPath()});
        assertEquals(WorkInfo.State.SUCCEEDED, run(DelayAudioWorker.class,
                "video", silent.getPath(), "audio", silent.getPath(), "delay", 500L, "output", output.getPath()));
        assertEquals(2, duration(output), 0.3);
        // The same silent file is passed as both video and audio; the worker's last ffmpeg log
        // still lists an audio stream, so silence was added.
        assertTrue(Config.getLastCommandOutput().contains("Audio:"));
    }

    @Test
    public void failedWorkDropsItsPartialOutputAndKeepsOrDropsInputsAsItsCallbackSays() throws Exception {
        // Every video input except ok is undecodable; ok is valid, so the delay run fails on its
        // broken audio and its negative delay.
        File v1 = broken(), v2 = broken(), v3 = broken(), v4 = broken(), a1 = broken(), ok = video(dir, 1);
        File o1 = partial(), o2 = partial(), o3 = partial(), o4 = partial(), o5 = partial();
        assertEquals(WorkInfo.State.FAILED, run(VideoTrimmerWorker3.class, "input", v1.getPath(), "output", o1.getPath(), "start", 0, "end", 500));
        assertEquals(WorkInfo.State.FAILED, run(VideoSpeedWorker2.class, "input", v2.getPath(), "output", o2.getPath(), "speed", 2f));
        assertEquals(WorkInfo.State.FAILED, run(VideoSpeedWorker.class, "input", v3.getPath(), "output", o3.getPath(), "speed", 2f));
        assertEquals(WorkInfo.State.FAILED, run(VideoFilterWorker.class, "input", v4.getPath(), "output", o4.getPath(), "filter", "INVERT"));
        assertEquals(WorkInfo.State.FAILED, run(DelayAudioWorker.class,
                "video", ok.getPath(), "audio", a1.getPath(), "delay", -500L, "output", o5.getPath()));
        // All five partial outputs are removed, and so are the speed workers' inputs, while the
        // trimmer, the filter and the delay worker keep theirs.
        for (File gone : new File[]{o1, o2, o3, o4, o5, v2, v3}) assertFalse(gone + " kept", gone.exists());
        for (File kept : new File[]{v1, v4, a1, ok}) assertTrue(kept + " dropped", kept.exists());
    }

    @Test
    public void cancelledWorkEndsCancelledAndDropsItsFiles() {
        // A 30 s input slowed to 0.5 keeps ffmpeg busy long enough to cancel it mid-run.
        File in = video(dir, 30), output = out();
        Map<String, Object> input = new HashMap<>();
        input.put("input", in.getPath());
        input.put("output", output.getPath());
        input.put("speed", 0.5f);
        LiveData<WorkInfo> live = enqueue(VideoSpeedWorker2.class, input);
        // The output file appearing shows ffmpeg has started writing, so the cancel hits a running
        // command.
        until(output::exists);
        FFmpeg.cancel();
        until(() -> finished(live));
        // A cancelled ffmpeg run ends the work as CANCELLED, not FAILED, and both the input and
        // the partial output are removed.
        assertEquals(WorkInfo.State.CANCELLED, live.getValue().getState());
        assertFalse(in.exists());
        assertFalse(output.exists());
    }

    private WorkInfo.State run(Class<? extends ListenableWorker> worker, Object... keyValues) {
        Map<String, Object> input = new HashMap<>();
        // Even positions are keys and odd ones their values: ("input", "/a", "speed", 2f) gives
        // {input=/a, speed=2.0}; an odd count throws on the missing value.
        for (int i = 0; i < keyValues.length; i += 2) input.put((String) keyValues[i], keyValues[i + 1]);
        LiveData<WorkInfo> live = enqueue(worker, input);
        until(() -> finished(live));
        return live.getValue().getState();
    }

    private WorkInfo.State run(WorkRequest request) {
        WorkManagerImpl manager = WorkManagerImpl.getInstance(context);
        manager.enqueue(request);
        // The LiveData is looked up by the request's id, so only this run's state is read.
        LiveData<WorkInfo> live = manager.getWorkInfoByIdLiveData(request.getId());
        until(() -> finished(live));
        return live.getValue().getState();
    }

    private LiveData<WorkInfo> enqueue(Class<? extends ListenableWorker> worker, Map<String, Object> input) {
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(worker);
        builder.setInputData(new Data(input));
        WorkRequest request = builder.build();
        WorkManagerImpl manager = WorkManagerImpl.getInstance(context);
        manager.enqueue(request);
        return manager.getWorkInfoByIdLiveData(request.getId());
    }

    private static boolean finished(LiveData<WorkInfo> live) {
        WorkInfo info = live.getValue();
        // Null before the first WorkInfo arrives; ENQUEUED, RUNNING and BLOCKED count as not
        // finished.
        return info != null && (info.getState() == WorkInfo.State.SUCCEEDED || info.getState() == WorkInfo.State.FAILED
                || info.getState() == WorkInfo.State.CANCELLED);
    }

    private File out() {
        // System.nanoTime keeps names apart across the many files one test creates.
        return new File(dir, "out" + System.nanoTime() + ".mp4");
    }

    private File broken() throws Exception {
        File f = new File(dir, "broken" + System.nanoTime() + ".mp4");
        Files.write(f.toPath(), new byte[64]);
        return f;
    }

    /** An output file as a crashed run would leave it. */
    private File partial() throws Exception {
        File f = out();
        Files.write(f.toPath(), new byte[16]);
        return f;
    }

    /** Tells the media retriever the video's size, as the device's decoder would. */
    private static void size(File video, int width, int height) {
        // The shadow keys metadata by path and stores string values, so the sizes are turned into
        // text.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + width);
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "" + height);
    }

    /** The clip's frame at 1 s as an image. */
    private BufferedImage frame(File video) throws Exception {
        File png = new File(dir, "frame" + System.nanoTime() + ".png");
        // -ss before -i seeks the input to 1 s; one frame is written as PNG, with -y overwriting
        // any earlier file.
        FFmpeg.execute(new String[]{"-y", "-ss", "1", "-i", video.getPath(), "-frames:v", "1", png.getPath()});
        return ImageIO.read(png);
    }

    /** Mean per-channel difference of two frames over the 40 px wide, h px high box at (x, y). */
    private static double difference(BufferedImage a, BufferedImage b, int x, int y, int h) {
        long sum = 0;
        // The box is always 40 px wide, so x + 40 and y + h must lie inside both images, or getRGB
        // throws.
        for (int i = x; i < x + 40; i++) {
            for (int j = y; j < y + h; j++) {
                int p = a.getRGB(i, j), q = b.getRGB(i, j);
                // Shifts 0, 8 and 16 take blue, green and red, and alpha is ignored; each channel
                // differs by at most 255.
                for (int shift = 0; shift < 24; shift += 8) sum += Math.abs((p >> shift & 255) - (q >> shift & 255));
            }
        }
        // The sum is divided by pixels × 3 channels: for h = 40 that is 4800, so every channel off
        // by 30 gives 30.
        return sum / (40.0 * h * 3);
    }
}
