/*
 * Reflects the profile's load state in the UI. An ERROR shows a short no-internet toast, and the
 * progress view is visible only while loading.
 */
package app.listeners2;

import android.view.View;
import android.widget.Toast;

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
        LoadState loadState = (LoadState) obj;
        Objects.requireNonNull(fragment);
        if (loadState == LoadState.ERROR) {
            // The toast appears on every ERROR emission.
            Toast.makeText(fragment.requireContext(), R.string.error_internet, Toast.LENGTH_SHORT).show();
        }
        // Any state other than LOADING hides the progress view. That covers LOADED, ERROR and a
        // null value, since null differs from LOADING.
        progressView.setVisibility(loadState != LoadState.LOADING ? View.GONE : View.VISIBLE);
    }
}
