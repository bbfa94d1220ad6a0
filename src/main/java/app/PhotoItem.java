package app;

import android.net.Uri;

/** A photo for the full-screen viewer: its caption, its location and an optional description. */
public class PhotoItem {
    public final String title;
    public final Uri uri;
    public final String description;

    public PhotoItem(String title, Uri uri, String description) {
        this.title = title;
        this.uri = uri;
        this.description = description;
    }
}
