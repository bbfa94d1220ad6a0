package com.google.android.material.slider;

// Stand-in for Material's slider LabelFormatter.
public interface LabelFormatter {
    String getFormattedValue(float value);
}
