package com.facebook.soloader.nativeloader;

// Stand-in for SoLoader's SystemDelegate.
public class SystemDelegate {
}
