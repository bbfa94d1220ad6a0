package app;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.pridafen.app.R;

/** Navigation to a user's profile (ProfileFragment reads "user"). */
public class ProfileNavDirections implements NavDirections {
    private final Bundle arguments = new Bundle();

    /** The last argument is the generated code's trailing marker, null at the call site. */
    public ProfileNavDirections(int user, Object marker) {
        arguments.putInt("user", user);
    }

    @Override
    public int getActionId() {
        return R.id.action_show_profile;
    }

    @Override
    public Bundle getArguments() {
        return arguments;
    }
}
