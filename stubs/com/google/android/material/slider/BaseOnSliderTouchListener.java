package com.google.android.material.slider;

// Stand-in for Material's BaseOnSliderTouchListener: the start and the stop of a drag.
public interface BaseOnSliderTouchListener<S> {
    void onStartTrackingTouch(S slider);

    void onStopTrackingTouch(S slider);
}
