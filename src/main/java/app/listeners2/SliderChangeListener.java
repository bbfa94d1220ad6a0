package app.listeners2;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

/**
 * Copies each slider value into the fragment's view-model volume, whether the change came from the
 * user or from code, since fromUser is ignored.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final AudioAdjustFragment fragment;

    public SliderChangeListener(AudioAdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        fragment.viewModel.volume.setValue(value);
    }
}
