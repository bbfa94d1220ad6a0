package f.r.a.y;

import java.util.concurrent.TimeUnit;

// The cache clean-up cutoff: cached media last changed more than a day before start-up is deleted.
public final class k_2 {
    public static final long a = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1);
}
