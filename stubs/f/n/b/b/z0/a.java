package f.n.b.b.z0;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

// Stand-in for ExoPlayer's AnalyticsCollector: the set of analytics listeners.
public class a {
    public final Set<c_2> a = new CopyOnWriteArraySet<>();
}
