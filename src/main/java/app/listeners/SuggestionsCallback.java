/*
 * Retrofit callback for SuggestionsActivity that keeps no reference to the activity and does
 * nothing on response or on failure.
 */
package app.listeners;

import com.pridafen.app.activities.SuggestionsActivity;

public class SuggestionsCallback implements retrofit2.Callback<okhttp3.ResponseBody> {
  public SuggestionsCallback(SuggestionsActivity activity) {
  }

  @Override
  public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
  }

  @Override
  public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {
  }
}
