package app.listeners2;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.pridafen.app.R;
import com.pridafen.app.fragments.ProfileFragment;

import java.util.Objects;

import app.ui.list.LoadState;

public final class ProfileStateObserver implements Observer {
    public final ProfileFragment fragment;
    public final View progressView;

    public ProfileStateObserver(ProfileFragment profileFragment, View progressView) {
        this.fragment = profileFragment;
        this.progressView = progressView;
    }

    @Override
    public final void onChanged(Object obj) {
        Fragment fragment2 = this.fragment;
        View progressView = this.progressView;
        LoadState loadState = (LoadState) obj;
        Objects.requireNonNull(fragment2);
        if (loadState == LoadState.ERROR) {
            // 0 is Toast.LENGTH_SHORT; the toast appears on every ERROR emission.
            Toast.makeText(fragment2.requireContext(), R.string.error_internet, 0).show();
        }
        // The progress view is visible only while the state is LOADING.
        progressView.setVisibility(loadState != LoadState.LOADING ? 8 : 0);
    }
}
