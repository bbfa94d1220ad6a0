/*
 * Retrofit callback for a raw response body. It keeps no reference to the fragment it is given and
 * takes no action on a response or a failure.
 */
package app.listeners2;

public class StatusResponseCallback implements retrofit2.Callback<okhttp3.ResponseBody> {

    public StatusResponseCallback(ClipPlayerFragment fragment) {
    }

    @Override
    public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
    }

    @Override
    public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {

    }
}
