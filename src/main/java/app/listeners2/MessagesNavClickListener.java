/*
 * Navigates from the notifications screen to messages. It runs the action_goto_messages action on
 * the hosting MainActivity's NavController as an ActionOnlyNavDirections, which carries no
 * arguments.
 */
package app.listeners2;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.fragments.NotificationsFragment;

public final class MessagesNavClickListener implements View.OnClickListener {
    public final NotificationsFragment fragment;

    public MessagesNavClickListener(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) this.fragment.requireActivity()).getNavController().navigate(new ActionOnlyNavDirections(R.id.action_goto_messages));
    }
}
