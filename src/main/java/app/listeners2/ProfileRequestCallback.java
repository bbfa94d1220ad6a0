package app.listeners2;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives a profile request result. Neither outcome changes any state.
 */
public class ProfileRequestCallback implements Callback<ResponseBody> {

    public ProfileRequestCallback(ClipPlayerFragment detailFragment) {
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response != null) {
            int code = response.raw().code();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
    }
}
