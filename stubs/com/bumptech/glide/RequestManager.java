package com.bumptech.glide;

// Stand-in for Glide's RequestManager.
public class RequestManager {
    public RequestBuilder asGif() {
        return new RequestBuilder();
    }

    public RequestBuilder asBitmap() {
        return new RequestBuilder();
    }

    public RequestBuilder load(Object model) {
        return new RequestBuilder().load(model);
    }
}
