package lib.app.core;

/** Limits of the media screens: the longest clip the trimmer lets one select, in milliseconds. */
public class AppConfig {
    public static final long maxClipDuration = 30000;
}
