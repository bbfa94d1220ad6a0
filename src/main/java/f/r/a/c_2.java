package f.r.a;

import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;

// The app's FFmpeg statistics callback: progress is not shown, so statistics are dropped.
public final class c_2 implements StatisticsCallback {
    public static final c_2 a = new c_2();

    @Override
    public void apply(Statistics statistics) {
    }
}
