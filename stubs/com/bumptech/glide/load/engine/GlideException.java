package com.bumptech.glide.load.engine;

// Stand-in for Glide's GlideException.
public class GlideException extends Exception {
    public GlideException(String message) {
        super(message);
    }
}
