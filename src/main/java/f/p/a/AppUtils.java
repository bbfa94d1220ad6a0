/*
 * Static helpers with no shared state. Each of the three metadata readers opens its own
 * MediaMetadataRetriever and releases it in a finally block, so the retriever is freed even when
 * reading throws.
 */
package f.p.a;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Size;
import android.util.TypedValue;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import com.pridafen.app.workers.FileDownloadWorker;

import java.io.File;
import java.util.HashMap;

// The app's media and UI helpers: video duration, frame and size, blur, text-change stream,
// download work request, content picker and dp to px.
public class AppUtils {

    public static long getDuration(Context context, Uri uri) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(context, uri);
            String ms = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a string of milliseconds, and a source without it yields 0.
            return ms == null ? 0 : Long.parseLong(ms);
        } finally {
            release(r);
        }
    }

    public static Bitmap getFrameAt(String path, long timeUs) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            // timeUs is in microseconds, so 2 s is 2000000. With the default option, the retriever
            // returns a sync frame near that time.
            return r.getFrameAtTime(timeUs);
        } finally {
            release(r);
        }
    }

    public static Size getVideoSize(String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            // A missing width or height reads as 0 through parse, so a file without video metadata
            // gives a size of 0x0.
            return new Size(parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)),
                    parse(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
        } finally {
            release(r);
        }
    }

    private static int parse(String s) {
        return s == null ? 0 : Integer.parseInt(s);
    }

    private static void release(MediaMetadataRetriever r) {
        // Errors from release are swallowed so they cannot replace the result or the exception of
        // the try block.
        try {
            r.release();
        } catch (Exception ignored) {
        }
    }

    /** Blurs by shrinking by the radius and scaling back up with filtering. */
    public static Bitmap blur(Bitmap source, int radius) {
        int w = source.getWidth(), h = source.getHeight();
        // Each side shrinks by the radius but never below 1 pixel: a 100x40 image with radius 50
        // becomes 2x1, then is stretched back to 100x40. The radius must be positive, because w /
        // radius is integer division.
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, w / radius), Math.max(1, h / radius), true);
        return Bitmap.createScaledBitmap(small, w, h, true);
    }

    /** A FileDownloadWorker request: "input" the URL, "output" the file, "notification" the flag. */
    public static WorkRequest downloadRequest(String url, File output, boolean notification) {
        HashMap<String, Object> input = new HashMap<>();
        input.put("input", url);
        input.put("output", output.getAbsolutePath());
        // The flag travels as a Boolean in the request's Data.
        input.put("notification", notification);
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(FileDownloadWorker.class);
        builder.setInputData(new Data(input));
        return builder.build();
    }

    public static Intent pickContentIntent(Context context, String[] mimeTypes) {
        // With a single MIME type, the type is set directly. With several, the type is the
        // wildcard and EXTRA_MIME_TYPES narrows the choice.
        return new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mimeTypes.length == 1 ? mimeTypes[0] : "*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
    }

    public static int dpToPx(Resources resources, int dp) {
        // applyDimension multiplies by the display density, so 16 dp at density 2.75 gives 44 px
        // after rounding.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }
}
