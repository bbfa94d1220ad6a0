package app.listeners2;

import androidx.lifecycle.Observer;

import java.util.Objects;

import app.media.AudioAdjustChangedEvent;

import org.greenrobot.eventbus.EventBus;

public final class VolumeChangedObserver implements Observer {
    public final AudioAdjustFragment fragment;

    public VolumeChangedObserver(AudioAdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Float value = (Float)obj;
        Objects.requireNonNull(fragment);
        // AudioAdjustChangedEvent gets the target, the view model's current volume and the observed value, in
        // that order.
        EventBus.getDefault().post(new AudioAdjustChangedEvent(fragment.target, fragment.viewModel.volume.getValue().floatValue(), value));
    }
}
