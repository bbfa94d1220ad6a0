// Firebase DynamicLinkData stand-in: b = deep link.
package com.google.firebase.dynamiclinks.internal;

public class DynamicLinkData {
    public String b;
}
