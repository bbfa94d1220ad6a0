/*
 * Filter choices, listed in the order their rows appear.
 */
package app.ui.list;

public enum FilterType {
    NONE,
    BRIGHTNESS,
    EXPOSURE,
    GAMMA,
    GRAYSCALE,
    HAZE,
    INVERT,
    MONOCHROME,
    PIXELATED,
    POSTERIZE,
    SEPIA,
    SHARP,
    SOLARIZE,
    VIGNETTE
}
