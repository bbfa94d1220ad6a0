package app.listeners;

import app.base.core.util.CountFormatter;

public final class DurationLabelFormatter implements f.n.b.f.x.c_2 {

    public static final DurationLabelFormatter INSTANCE = new DurationLabelFormatter();

    @Override
    public String a(float value) {
        // The cast drops the fraction, so 59.9 is formatted as 59.
        return CountFormatter.format((long) value);
    }
}
