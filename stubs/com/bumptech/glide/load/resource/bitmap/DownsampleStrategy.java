package com.bumptech.glide.load.resource.bitmap;

// Stand-in for Glide's DownsampleStrategy; OPTION is its option key.
public class DownsampleStrategy {
    public static final Object OPTION = new Object();
}
