/*
 * Retrofit callback for a call whose body is an untyped OkHttp ResponseBody. It takes a followers
 * fragment at construction and acts on neither response nor failure.
 */
package app.listeners2;

import com.pridafen.app.fragments.FollowersFragment;

public class FollowersCallback implements retrofit2.Callback<okhttp3.ResponseBody> {

    public FollowersCallback(FollowersFragment fragment) {

    }

    @Override
    public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
    }

    @Override
    public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {

    }
}
