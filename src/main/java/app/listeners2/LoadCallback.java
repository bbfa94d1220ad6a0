/*
 * Retrofit callback for raw response bodies whose success and failure handlers both do nothing.
 */
package app.listeners2;

public final class LoadCallback implements retrofit2.Callback<okhttp3.ResponseBody> {

    @Override
    public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
    }

    @Override
    public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {
    }
}
