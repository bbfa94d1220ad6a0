/*
 * Navigates back from settings by calling MainActivity.navigateBack. The settings fragment must be
 * hosted by a MainActivity, or the cast throws.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.fragments.SettingFragment;

public final class SettingBackClickListener implements View.OnClickListener {
    public final SettingFragment settings;

    public SettingBackClickListener(SettingFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) this.settings.requireActivity()).navigateBack();
    }
}
