package com.pridafen.app;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/** Navigation to a conversation (MessagesFragment reads "thread", "title" and "verified"). */
public class ChatOpenEvent implements NavDirections {
    private final Bundle arguments = new Bundle();

    /** The last argument is the generated code's trailing marker, null at the call site. */
    public ChatOpenEvent(String title, int thread, boolean verified, Object marker) {
        arguments.putInt("thread", thread);
        arguments.putString("title", title);
        arguments.putBoolean("verified", verified);
    }

    @Override
    public int getActionId() {
        return R.id.action_show_messages;
    }

    @Override
    public Bundle getArguments() {
        return arguments;
    }
}
