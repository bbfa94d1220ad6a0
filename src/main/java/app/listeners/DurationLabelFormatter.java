/*
 * Slider label formatter that shows a slider value as a formatted count; it holds no state, so one
 * shared instance serves every slider.
 */
package app.listeners;

import com.google.android.material.slider.LabelFormatter;

import app.base.core.util.CountFormatter;

public final class DurationLabelFormatter implements LabelFormatter {

    public static final DurationLabelFormatter INSTANCE = new DurationLabelFormatter();

    @Override
    public String getFormattedValue(float value) {
        // The cast drops the fraction, so 12.9 is formatted as 12.
        return CountFormatter.format((long) value);
    }
}
