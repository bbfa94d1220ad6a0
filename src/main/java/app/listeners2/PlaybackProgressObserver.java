package app.listeners2;

import androidx.lifecycle.Observer;

import app.media.AudioAdjustChangedEvent;

import org.greenrobot.eventbus.EventBus;

public final class PlaybackProgressObserver implements Observer {
    public final AudioAdjustFragment owner;

    public PlaybackProgressObserver(AudioAdjustFragment audioAdjustFragment) {
        this.owner = audioAdjustFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // volume.getValue() must be non-null, or unboxing it throws. Each value posts a new AudioAdjustChangedEvent
        // with the current volume.
        AudioAdjustFragment audioAdjustFragment = this.owner;
        Float value = (Float) obj;
        EventBus.getDefault().post(new AudioAdjustChangedEvent(audioAdjustFragment.target, value, audioAdjustFragment.viewModel.volume.getValue().floatValue()));
    }
}
