package com.project.app;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.pridafen.app.R;

/** Navigation to a user's followers or followed users (FollowersFragment reads "user", "following"). */
public class FollowEvent implements NavDirections {
    private final Bundle arguments = new Bundle();

    /** The last argument is the generated code's trailing marker, null at the call site. */
    public FollowEvent(int user, boolean following, Object marker) {
        arguments.putInt("user", user);
        arguments.putBoolean("following", following);
    }

    @Override
    public int getActionId() {
        return R.id.action_show_followers;
    }

    @Override
    public Bundle getArguments() {
        return arguments;
    }
}
