package app.base.core.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Short form of a count for labels: 950, 1.2K, 3.4M, 1B (one decimal, cut rather than rounded). */
public class CountFormatter {
    public static String format(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        int unit = (int) (Math.log10(count) / 3);
        DecimalFormat format = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(count / Math.pow(1000, unit)) + " KMBTPE".charAt(unit);
    }
}
