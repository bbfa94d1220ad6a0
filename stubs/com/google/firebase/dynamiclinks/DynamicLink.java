// DynamicLink stand-in: its Builder's "short" link is the link itself (no network).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

public class DynamicLink {
    public static class Builder {
        private Uri link;

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            return new Task<ShortDynamicLink>().set(new ShortDynamicLink(link), null);
        }
    }
}
