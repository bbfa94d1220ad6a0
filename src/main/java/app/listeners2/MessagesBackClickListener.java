/*
 * Handles the back button on the messages screen by asking the hosting MainActivity to navigate
 * back. The fragment must be attached to that activity.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.fragments.MessagesFragment;

public final class MessagesBackClickListener implements View.OnClickListener {
    public final MessagesFragment fragment;

    public MessagesBackClickListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) fragment.requireActivity()).navigateBack();
    }
}
