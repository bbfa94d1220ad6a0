package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

// Stand-in for Glide: get(), with(); its request-manager retriever hands out request managers.
public class Glide {
    private final RequestManagerRetriever requestManagerRetriever = new RequestManagerRetriever();

    public static Glide get(Context context) {
        return new Glide();
    }

    public static RequestManager with(Context context) {
        return new RequestManager();
    }

    public RequestManagerRetriever getRequestManagerRetriever() {
        return requestManagerRetriever;
    }
}
