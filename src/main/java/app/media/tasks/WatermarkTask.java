/*
 * Builds a watermark image and starts an Mp4Composer job that burns it into a video, resolving a
 * worker's future through WatermarkCallback. attachCompleter can first promote the worker to the
 * foreground with an ongoing notification. It then reads the video size, caps the logo at a
 * configured share of the video width, pads it, optionally stacks the username beneath it, and
 * picks a corner from a resource integer. The composed bitmap becomes the composer's filter, and
 * the method returns as soon as encoding starts.
 */
package app.media.tasks;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Size;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.ForegroundInfo;
import com.daasuu.mp4compose.VideoFormatMimeType;
import com.daasuu.mp4compose.composer.Mp4Composer;
import com.daasuu.mp4compose.filter.GlWatermarkFilter;

import com.pridafen.app.R;
import com.pridafen.app.workers.WatermarkWorker;

import java.io.File;
import java.io.IOException;

public final class WatermarkTask implements CallbackToFutureAdapter.Resolver {

    public final WatermarkWorker worker;
    public final File inputFile;
    public final File outputFile;
    /**
     * Drawn under the logo when the username resource flag is on; in that case a null value would
     * throw at getTextBounds.
     */
    public final String username;

    public WatermarkTask(WatermarkWorker worker, File inputFile, File outputFile, String username) {
        this.worker = worker;
        this.inputFile = inputFile;
        this.outputFile = outputFile;
        this.username = username;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) throws IOException {
        Context applicationContext = worker.getApplicationContext();

        // The flag comes from the worker's input data and defaults to false, so without it no
        // foreground notification is requested.
        boolean showNotification = worker.getInputData().getBoolean("notification", false);
        if (showNotification) {
            String channelId = applicationContext.getString(R.string.notification_channel_id);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(applicationContext, channelId);
            builder.setContentTitle(applicationContext.getString(R.string.notification_watermark_title));
            builder.setTicker(applicationContext.getString(R.string.notification_watermark_title));
            builder.setContentText(applicationContext.getString(R.string.notification_watermark_description));
            builder.setSmallIcon(R.drawable.ic_baseline_movie_filter_24);
            builder.setColor(ContextCompat.getColor(applicationContext, R.color.black));
            builder.setOngoing(true);
            builder.setOnlyAlertOnce(true);
            Notification notification = builder.build();
            // The result of setForegroundAsync is not awaited, so bitmap preparation continues
            // while the foreground request is pending.
            worker.setForegroundAsync(new ForegroundInfo(60606, notification));
        }

        // The size returned here drives both the logo width cap and the bitrate below.
        Size dimension = f.p.a.AppUtils.getVideoSize(inputFile.getAbsolutePath());

        Resources resources = applicationContext.getResources();

        Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_watermark);

        int width = bitmap.getWidth();
        int videoWidth = dimension.getWidth();
        // The resource is a percentage of the video width: with 20 and a 1920 px video, maxWidth
        // is round(0.2 × 1920) = 384.
        int maxWidth = Math.round(resources.getInteger(R.integer.watermark_width) / 100.0f * videoWidth);
        // Only logos wider than the cap are shrunk; a narrower logo keeps its native size and is
        // never enlarged.
        if (width > maxWidth) {
            float whRatio = (float) width / bitmap.getHeight();
            int newWidth, newHeight;
            // A portrait logo gets the cap on its height instead. For example, with maxWidth 384 a
            // 500×1000 logo (whRatio 0.5) becomes 192×384, while a 1000×500 logo (whRatio 2)
            // becomes 384×192.
            if (1f > whRatio) {
                newWidth = (int) (maxWidth * whRatio);
                newHeight = maxWidth;
            } else {
                newWidth = maxWidth;
                newHeight = (int) (maxWidth / whRatio);
            }
            Bitmap result = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            bitmap.recycle();
            bitmap = result;
        }
        int padding = resources.getDimensionPixelSize(R.dimen.watermark_username_padding);
        // Padding is added on the left, right and top, but not the bottom: a 384×192 logo with
        // padding 16 becomes 416×208, with the logo drawn at (16,16).
        if (padding > 0) {
            Bitmap result = Bitmap.createBitmap(
                    bitmap.getWidth() + padding * 2,
                    bitmap.getHeight() + padding,
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setFilterBitmap(true);
            canvas.drawBitmap(bitmap, padding, padding, paint);
            bitmap.recycle();
            bitmap = result;
        }

        GlWatermarkFilter.Position location;
        // Values 1 to 3 pick the other corners; 0 and any other value fall back to left-bottom, so
        // an out-of-range resource still yields a position.
        int position = resources.getInteger(R.integer.watermark_position);
        switch (position) {
            case 1:
                location = GlWatermarkFilter.Position.LEFT_TOP;
                break;
            case 2:
                location = GlWatermarkFilter.Position.RIGHT_TOP;
                break;
            case 3:
                location = GlWatermarkFilter.Position.RIGHT_BOTTOM;
                break;
            case 0:
            default:
                location = GlWatermarkFilter.Position.LEFT_BOTTOM;
                break;
        }

        boolean enableUsername = resources.getBoolean(R.bool.watermark_username_enabled);
        if (enableUsername) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(resources.getDimension(R.dimen.watermark_username_size));
            Rect bounds = new Rect();
            // The bounds fit tightly around the glyphs, so bounds.top is negative for text above
            // the baseline and is used below to place it.
            paint.getTextBounds(username, 0, username.length(), bounds);
            int textWidth = bounds.width();
            int textHeight = bounds.height();
            Size textBlockSize = new Size(
                    textWidth + padding * 2,
                    textHeight + padding * 2
            );
            // The canvas is as wide as the wider of logo and text block, and tall enough to stack
            // them. A 416×208 logo with 100×20 text and padding 16 gives max(132, 416) = 416 by
            // 208 + 52 = 260.
            int resultWidth = Math.max(textBlockSize.getWidth(), bitmap.getWidth());
            int resultHeight = bitmap.getHeight() + textBlockSize.getHeight();
            Bitmap result = Bitmap.createBitmap(
                    resultWidth,
                    resultHeight,
                    Bitmap.Config.ARGB_8888
            );
            // For right-hand corners the logo is pushed to the right edge of the wider canvas,
            // while the text starts at the left padding in both cases.
            boolean alignRight = location == GlWatermarkFilter.Position.RIGHT_TOP || location == GlWatermarkFilter.Position.RIGHT_BOTTOM;
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(
                    bitmap,
                    alignRight ? resultWidth - bitmap.getWidth() : 0f,
                    0f,
                    null
            );
            // Black is drawn first, 1 px down and to the right, so the white pass on top reads as
            // text with a shadow. The baseline sits -bounds.top below the block's top padding, so
            // the glyphs start inside the block under the logo.
            paint.setColor(Color.BLACK);
            canvas.drawText(username, padding + 1, bitmap.getHeight() + padding - bounds.top + 1, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(username, padding, bitmap.getHeight() + padding - bounds.top, paint);
            bitmap.recycle();
            bitmap = result;
        }

        GlWatermarkFilter filter = new GlWatermarkFilter(bitmap, location);

        Mp4Composer effect = new Mp4Composer(
                inputFile.getAbsolutePath(),
                outputFile.getAbsolutePath()
        );
        effect.filter = filter;
        // The bitrate scales with pixel count at 2.1 per pixel: a 1920×1080 video gets (int)(1920
        // × 2.1 × 1080) = 4354560.
        effect.bitrate = (int) (dimension.getWidth() * 2.1 * dimension.getHeight());
        // The completer passed into this method is handed on here, so the worker's future resolves
        // only when the composer reports back.
        effect.listener = new WatermarkCallback(worker, completer, inputFile, outputFile);
        effect.videoFormatMimeType = VideoFormatMimeType.AVC;
        effect.start();

        // CallbackToFutureAdapter uses this return value only as a debug label for the future, so
        // null is accepted.
        return null;
    }
}
