// FirebaseDynamicLinks stand-in: no link service; intents carry no dynamic link, short links are the plain links.
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    /** Succeeds with no link. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        return new Task<PendingDynamicLinkData>().set(null, null);
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
