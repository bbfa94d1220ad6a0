/*
 * Opens the login sheet when the view is clicked; the fragment must be attached to a MainActivity,
 * since requireActivity throws when detached and the cast fails for any other activity.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;

public final class OpenLoginClickListener implements View.OnClickListener {
    public final LoginRequiredFragment fragment;

    public OpenLoginClickListener(LoginRequiredFragment loginRequiredFragment) {
        this.fragment = loginRequiredFragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) this.fragment.requireActivity()).showLoginSheet();
    }
}
