package com.bumptech.glide.request.target;

// Stand-in for Glide's Target.
public interface Target {
}
