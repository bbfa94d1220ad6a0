/*
 * Retrofit callback for a response body whose constructor takes a profile fragment but keeps no
 * reference to it, so it cannot reach the fragment.
 */
package app.listeners2;

import com.pridafen.app.fragments.ProfileFragment;

public class ProfileLoadCallback implements retrofit2.Callback<okhttp3.ResponseBody> {

    public ProfileLoadCallback(ProfileFragment profileFragment) {
    }

    @Override
    public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable th) {
    }

    /**
     * Neither callback changes state.
     */
    @Override
    public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
    }
}
