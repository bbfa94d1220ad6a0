// Mobile Ads InitializationStatus stand-in (no adapters: nothing is loaded).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
