package f.r.a;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

// The app's FFmpeg statistics callback: progress is not shown, so statistics are dropped.
public final class FFmpegStatisticsCallback implements StatisticsCallback {
    public static final FFmpegStatisticsCallback INSTANCE = new FFmpegStatisticsCallback();

    @Override
    public void apply(Statistics statistics) {
    }
}
