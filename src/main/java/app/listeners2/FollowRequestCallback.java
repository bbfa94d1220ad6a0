/*
 * Retrofit callback for the follow request sent from the clip player; the fragment argument is not
 * stored, and neither a response nor a failure changes any state.
 */
package app.listeners2;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FollowRequestCallback implements Callback<ResponseBody> {

    public FollowRequestCallback(ClipPlayerFragment detailFragment) {
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
