package f.r.a;

import android.util.Log;

import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;

// The app's FFmpeg log callback: each output line goes to the debug log.
public final class b implements LogCallback {
    public static final b a = new b();

    @Override
    public void apply(LogMessage message) {
        Log.d("FFmpeg", message.getText());
    }
}
