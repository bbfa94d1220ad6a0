package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Material's Slider: a SeekBar (range android:min..android:max, step 1) whose value goes
// to its change listeners and whose drags go to its touch listeners.
public class Slider extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    public final List<OnChangeListener> changeListeners = new ArrayList<>();
    public final List<BaseOnSliderTouchListener> touchListeners = new ArrayList<>();

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public float getValue() {
        return getProgress();
    }

    /**
     * The value is cut to an int here (2.7 becomes 2), while Material's Slider keeps the float.
     */
    public void setValue(float value) {
        setProgress((int) value);
    }

    /**
     * The formatter is ignored here, while Material's Slider uses it for the value label.
     */
    public void setLabelFormatter(LabelFormatter formatter) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        for (OnChangeListener listener : changeListeners) listener.onValueChange(this, progress, fromUser);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onStartTrackingTouch(SeekBar seekBar) {
        for (BaseOnSliderTouchListener listener : touchListeners) listener.onStartTrackingTouch(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onStopTrackingTouch(SeekBar seekBar) {
        for (BaseOnSliderTouchListener listener : touchListeners) listener.onStopTrackingTouch(this);
    }

    public interface OnChangeListener {
        void onValueChange(Slider slider, float value, boolean fromUser);
    }
}
