// PendingDynamicLinkData stand-in: a = link data.
package com.google.firebase.dynamiclinks;

import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

public class PendingDynamicLinkData {
    public DynamicLinkData a;
}
