package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.fragments.AboutFragment;

/**
 * Click handler that calls navigateBack(); the cast needs requireActivity() to return a MainActivity.
 */
public final class AboutNavClickListener implements View.OnClickListener {
    public final AboutFragment aboutFragment;

    public AboutNavClickListener(AboutFragment aboutFragment) {
        this.aboutFragment = aboutFragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity)this.aboutFragment.requireActivity()).navigateBack();
    }
}
