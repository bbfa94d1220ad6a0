package com.google.android.exoplayer2.analytics;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

// Stand-in for ExoPlayer's AnalyticsCollector: the set of analytics listeners.
public class AnalyticsCollector {
    public final Set<AnalyticsListener> listeners = new CopyOnWriteArraySet<>();
}
