package app.ui.list;

/** Where a clip or profile is shared to; null means the system chooser. */
public enum SharePlatform {
    FACEBOOK, INSTAGRAM, TWITTER, WHATSAPP
}
