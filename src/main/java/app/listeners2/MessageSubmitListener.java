/*
 * Sends the typed chat text for the fragment's thread through the API service and queues a
 * MessagesLoadCallback for the reply.
 */
package app.listeners2;

import com.pridafen.app.MainApplication;
import com.pridafen.app.data.models.Thread;
import com.pridafen.app.fragments.MessagesFragment;
import app.network.ApiService;
import com.stfalcon.chatkit.messages.MessageInput;

public final class MessageSubmitListener implements MessageInput.InputListener {
    public final MessagesFragment fragment;

    public MessageSubmitListener(MessagesFragment messagesFragment) {
        this.fragment = messagesFragment;
    }

    @Override
    public final boolean onSubmit(CharSequence charSequence) {
        // A null thread means nothing has loaded yet, which is one of the cases where nothing is
        // sent.
        Thread thread = fragment.viewModel.thread.getValue();
        // messages can only be sent when neither side blocks the other
        if (!(thread == null || thread.user.blocked || thread.user.blocking)) {
            MainApplication.serviceRegistry.get(ApiService.class).sendMessage(fragment.threadId, charSequence.toString()).enqueue(new MessagesLoadCallback(fragment));
            // Returning true tells the chat input the text was accepted so it can clear. False
            // leaves the typed text in place.
            return true;
        }
        return false;
    }
}
