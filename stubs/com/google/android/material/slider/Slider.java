package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Material's Slider: a SeekBar (range android:min..android:max, step 1) whose value goes
// to its change listeners (q) and whose drags go to its touch listeners (r).
public class Slider extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    public final List<OnChangeListener> q = new ArrayList<>();
    public final List<f.n.b.f.x.b> r = new ArrayList<>();

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public float getValue() {
        return getProgress();
    }

    public void setValue(float value) {
        setProgress((int) value);
    }

    public void setLabelFormatter(LabelFormatter formatter) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        for (OnChangeListener listener : q) listener.onValueChange(this, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        for (f.n.b.f.x.b listener : r) listener.a(this);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        for (f.n.b.f.x.b listener : r) listener.b(this);
    }

    public interface OnChangeListener {
        void onValueChange(Slider slider, float value, boolean fromUser);
    }
}
