package lib.app.core.util;

import java.util.Locale;

/** The trimmer's length label: a length in milliseconds as seconds, e.g. 1500 -> "1.5s". */
public final class CountFormatter {
    private CountFormatter() {
    }

    public static String format(long millis) {
        return String.format(Locale.US, "%.1fs", millis / 1000f);
    }
}
