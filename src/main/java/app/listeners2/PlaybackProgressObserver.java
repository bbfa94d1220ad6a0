package app.listeners2;

import app.media.Transform;

import org.greenrobot.eventbus.EventBus;

public final class PlaybackProgressObserver implements d.r.r_2 {
    public final AudioAdjustFragment owner;

    public PlaybackProgressObserver(AudioAdjustFragment audioAdjustFragment) {
        this.owner = audioAdjustFragment;
    }

    @Override
    public final void a(Object obj) {
        // volume.d() must be non-null, or unboxing it throws. Each value posts a new Transform
        // with the current volume.
        AudioAdjustFragment audioAdjustFragment = this.owner;
        Float value = (Float) obj;
        EventBus.getDefault().post(new Transform(audioAdjustFragment.target, value, audioAdjustFragment.viewModel.volume.d().floatValue()));
    }
}
