/*
 * Retrofit callback for a profile's unblock request. On success, it updates the captured user and
 * continues into the direct message.
 */
package app.listeners2;

import com.pridafen.app.data.models.User;
import com.pridafen.app.fragments.ProfileFragment;

public class UserUnblockCallback implements retrofit2.Callback<okhttp3.ResponseBody> {
    public final ProfileFragment fragment;
    public final User user;

    public UserUnblockCallback(ProfileFragment fragment, User user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
        // Only a non-null successful response clears blocking, republishes the user and then
        // opens the direct message.
        if (response != null && response.isSuccessful()) {
            user.blocking = false;
            // The same User instance is changed before posting, so observers receive it with
            // blocking false.
            this.fragment.viewModel.userState.postValue(user);
            this.fragment.openDirectMessage();
        }
    }

    /**
     * A failed call changes no state and opens nothing.
     */
    @Override
    public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {
    }
}
