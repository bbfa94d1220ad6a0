package com.bumptech.glide.manager;

import android.app.Activity;

import com.bumptech.glide.RequestManager;

// Stand-in for Glide's RequestManagerRetriever: a new request manager for each activity.
public class RequestManagerRetriever {
    public RequestManager get(Activity activity) {
        return new RequestManager();
    }
}
