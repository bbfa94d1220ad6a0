/*
 * Opens the profile of a message's user on click. It takes the activity of adapter.outer, casts it
 * to MainActivity and calls showProfile with message.user.id, so message.user must be non-null.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Message;
import com.pridafen.app.fragments.MessagesFragment;

public final class MessageSenderClickListener implements View.OnClickListener {
    public final MessagesFragment.MessagesAdapter adapter;
    public final Message message;

    public MessageSenderClickListener(MessagesFragment.MessagesAdapter messagesAdapter, Message message) {
        this.adapter = messagesAdapter;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) adapter.outer.requireActivity()).showProfile(message.user.id);
    }
}
