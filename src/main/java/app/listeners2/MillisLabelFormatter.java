package app.listeners2;

import com.google.android.material.slider.LabelFormatter;

import java.util.Locale;

/**
 * Formats slider values as signed milliseconds, so 2000 shows as "-500ms" and 2600 as "100ms".
 * Locale.US keeps ASCII digits.
 */
public final class MillisLabelFormatter implements LabelFormatter {

    public static final MillisLabelFormatter INSTANCE = new MillisLabelFormatter();

    @Override
    public final String getFormattedValue(float value) {
        // the slider value is shifted by 2500 so that its middle shows as 0ms
        return String.format(Locale.US, "%dms", (int) value - 2500);
    }
}
