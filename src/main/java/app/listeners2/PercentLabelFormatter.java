package app.listeners2;

import com.google.android.material.slider.LabelFormatter;

import java.util.Locale;

/**
 * Formats material Slider values as whole percentages for the slider's label.
 */
public final class PercentLabelFormatter implements LabelFormatter {

    public static final PercentLabelFormatter INSTANCE = new PercentLabelFormatter();

    @Override
    public final String getFormattedValue(float value) {
        // The value is truncated toward zero, so 42.9 shows "42%"; %% gives the literal sign, and
        // Locale.US fixes the digits.
        return String.format(Locale.US, "%d%%", (int) value);
    }
}
