package f.r.a.y;

import java.util.concurrent.TimeUnit;

// The cache clean-up cutoff: cached media last changed more than a day before start-up is deleted.
public final class CacheCutoff {
    public static final long MILLIS = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1);
}
