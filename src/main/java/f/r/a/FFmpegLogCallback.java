package f.r.a;

import android.util.Log;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;

// The app's FFmpeg log callback: each output line goes to the debug log.
public final class FFmpegLogCallback implements LogCallback {
    public static final FFmpegLogCallback INSTANCE = new FFmpegLogCallback();

    @Override
    public void apply(LogMessage message) {
        Log.d("FFmpeg", message.getText());
    }
}
