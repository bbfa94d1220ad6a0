/*
 * Fragment page that displays a native ad built from its advertisement argument. When auto-scroll
 * is turned on in resources, it posts a runnable on the main thread after a delay. Without an ad,
 * it shows the error view and posts the same runnable after one second. Any pending post is
 * removed on pause, and onResume schedules it again.
 */
package app.listeners2;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.common.util.CommonUtils;
import com.pridafen.app.R;
import com.pridafen.app.ads.media.AdMedia;
import com.pridafen.app.ads.media.AdmobMedia;
import com.pridafen.app.data.models.Advertisement;
import app.ui.list.ToggleListener;

import java.util.concurrent.TimeUnit;

public class NativeAdFragment extends Fragment implements ToggleListener {

    public static final int initialFlag = 0;

    /**
     * The handler uses the main looper, so the posted runnable runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable autoScrollRunnable = PostUpdateRunnable.INSTANCE;
    public AdMedia adMedia;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment has no arguments; a missing advertisement leaves
        // adMedia null, which onViewCreated handles.
        Advertisement advertisement = requireArguments().getParcelable("advertisement");
        if (advertisement != null) {
            adMedia = CommonUtils.createAdMedia(requireContext(), advertisement, 1);
            // Admob ads on this page use the full-screen native layout.
            if (adMedia instanceof AdmobMedia) {
                ((AdmobMedia) adMedia).layout = R.layout.view_native_admob_full;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_native_ad, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View loadingView = view.findViewById(R.id.loading);
        View errorView = view.findViewById(R.id.error);
        if (adMedia != null) {
            // The observer is tied to the view lifecycle, so it stops receiving updates when the
            // view is destroyed.
            adMedia.state.observe(getViewLifecycleOwner(), new LoadStateObserver(this, errorView, loadingView, view));
        } else {
            errorView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            handler.postDelayed(autoScrollRunnable, 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(autoScrollRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (autoScrollingEnabled()) {
            int autoScrollDelay = getResources().getInteger(R.integer.auto_scroll_ad_delay);
            // The delay resource is in seconds, so a value of 5 becomes 5000 ms.
            handler.postDelayed(autoScrollRunnable, TimeUnit.SECONDS.toMillis(autoScrollDelay));
        }
    }

    @Override
    public void onToggled(boolean isToggled) {

    }

    private boolean autoScrollingEnabled() {
        // Both the global and the ad-specific auto-scroll flags must be true.
        return getResources().getBoolean(R.bool.auto_scroll_enabled) && getResources().getBoolean(R.bool.auto_scroll_ad_enabled);
    }
}
