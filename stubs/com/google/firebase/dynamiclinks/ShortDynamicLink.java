// ShortDynamicLink stand-in.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class ShortDynamicLink {
    private final Uri link;

    public ShortDynamicLink(Uri link) {
        this.link = link;
    }

    /**
     * The long link comes back unshortened.
     */
    public Uri getShortLink() {
        return link;
    }
}
