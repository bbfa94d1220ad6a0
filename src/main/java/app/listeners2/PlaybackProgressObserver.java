package app.listeners2;

import androidx.lifecycle.Observer;

import app.media.AudioAdjustChangedEvent;

import org.greenrobot.eventbus.EventBus;

public final class PlaybackProgressObserver implements Observer {
    public final AudioAdjustFragment fragment;

    public PlaybackProgressObserver(AudioAdjustFragment audioAdjustFragment) {
        this.fragment = audioAdjustFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // volume.getValue() must be non-null, or unboxing it throws. Each value posts a new AudioAdjustChangedEvent
        // with the current volume.
        Float value = (Float) obj;
        EventBus.getDefault().post(new AudioAdjustChangedEvent(fragment.target, value, fragment.viewModel.volume.getValue().floatValue()));
    }
}
