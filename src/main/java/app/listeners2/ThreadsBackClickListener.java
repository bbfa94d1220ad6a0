/*
 * Handles the back button on the threads list by asking the host MainActivity to navigate back;
 * requireActivity throws if the fragment is detached.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.fragments.ThreadsFragment;

public final class ThreadsBackClickListener implements View.OnClickListener {

    public final ThreadsFragment fragment;

    public ThreadsBackClickListener(ThreadsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ((MainActivity) fragment.requireActivity()).navigateBack();
    }
}
