package f.f.b.e;

import android.graphics.Bitmap;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;

import f.f.b.f.p_2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Stand-in for Mp4Composer: runs the job with ffmpeg (watermark overlay, timeScale speed) on its own
// thread and reports to the listener. Filters other than the watermark are not drawn.
public class g_2 {
    public final String src;
    public final String dest;
    public f.f.a.a.i.c_2 c;
    public int e = -1;
    public c_2 g;
    // Output is H.264 (AVC), ffmpeg's default for .mp4.
    public f.f.b.d_2 k;
    // 2 plays twice as fast, 0.5 half as fast.
    public float timeScale = 1;

    public interface c_2 {
        void a();

        void b(Exception e);

        void c(double progress);
    }

    public g_2(String src, String dest) {
        this.src = src;
        this.dest = dest;
    }

    public void b() {
        new Thread(this::run).start();
    }

    void run() {
        File png = null;
        try {
            List<String> args = new ArrayList<>(Arrays.asList("-y", "-i", src));
            String video = timeScale != 1 ? "setpts=PTS/" + timeScale : "null";
            if (c instanceof p_2) {
                p_2 w = (p_2) c;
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
            if (e > 0) {
                args.addAll(Arrays.asList("-b:v", String.valueOf(e)));
            }
            args.addAll(Arrays.asList("-pix_fmt", "yuv420p", dest));
            int rc = FFmpeg.execute(args.toArray(new String[0]));
            if (rc != 0) {
                throw new Exception("ffmpeg failed (" + rc + "): " + Config.getLastCommandOutput());
            }
            g.a();
        } catch (Exception ex) {
            g.b(ex);
        } finally {
            if (png != null) {
                png.delete();
            }
        }
    }
}
