package com.bumptech.glide.request;

// Stand-in for Glide's BaseRequestOptions: placeholder(), set() an option (ignored).
public class BaseRequestOptions {
    public int placeholder;

    public BaseRequestOptions placeholder(int resId) {
        placeholder = resId;
        return this;
    }

    public BaseRequestOptions set(Object option, Object value) {
        return this;
    }
}
