/*
 * Shows a delay slider and a volume slider backed by a view model that starts at 2500 and 100.
 * onCreate gets the view model and the "target" argument, and onCreateView inflates the layout.
 * onViewCreated then seeds each slider from the current value, hooks a listener that writes
 * changes back, and observes each LiveData with an observer built from this fragment. Delay is
 * written back only when a touch ends, while volume goes through SliderChangeListener.
 */
package app.listeners2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.slider.BaseOnSliderTouchListener;
import com.google.android.material.slider.Slider;
import com.pridafen.app.R;

public class AudioAdjustFragment extends Fragment {
    public static final int NO_TARGET = 0;
    public AudioAdjustViewModel viewModel;
    public int target;

    public AudioAdjustFragment() {
    }

    /**
     * Kept by ViewModelProvider across view recreation; onViewCreated unboxes getValue(), which
     * relies on these non-null initial values.
     */
    public static final class AudioAdjustViewModel extends ViewModel {
        public final MutableLiveData<Float> delay = new MutableLiveData<>(Float.valueOf(2500.0F));
        public final MutableLiveData<Float> volume = new MutableLiveData<>(Float.valueOf(100.0F));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Slider slider = view.findViewById(R.id.delay);
        slider.setLabelFormatter(MillisLabelFormatter.INSTANCE);
        slider.setValue(viewModel.delay.getValue().floatValue());
        // Only onStopTrackingTouch writes the slider value back to the view model;
        // onStartTrackingTouch leaves it unchanged.
        BaseOnSliderTouchListener delayListener = new BaseOnSliderTouchListener() {
            @Override
            public void onStopTrackingTouch(Object obj) {
                AudioAdjustFragment.this.viewModel.delay.postValue(((Slider) obj).getValue());
            }

            @Override
            public void onStartTrackingTouch(Object obj) {
            }
        };
        slider.touchListeners.add(delayListener);
        // Bound to the view lifecycle owner, so the observation stops when the view is destroyed.
        viewModel.delay.observe(getViewLifecycleOwner(), new PlaybackProgressObserver(this));
        slider = view.findViewById(R.id.volume);
        slider.setLabelFormatter(PercentLabelFormatter.INSTANCE);
        slider.setValue(viewModel.volume.getValue().floatValue());
        // Volume goes through a change listener instead of a touch listener like delay.
        slider.changeListeners.add(new SliderChangeListener(this));
        viewModel.volume.observe(getViewLifecycleOwner(), new VolumeChangedObserver(this));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onViewCreated reads viewModel, so it must be set before onViewCreated runs.
        this.viewModel = new ViewModelProvider(this).get(AudioAdjustViewModel.class);
        // requireArguments throws when no arguments were set; getInt yields 0 when "target" is
        // absent.
        this.target = requireArguments().getInt("target");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // manager attaches the view.
        return inflater.inflate(R.layout.fragment_adjust_audio, viewGroup, false);
    }
}
