/*
 * Retrofit callback for a token request. On a successful, non-null response it posts a
 * TokenUpdateRunnable to the activity's handler, taking the same path as TokenCallback.
 */
package app.listeners;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Token;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenRetryCallback implements Callback<Token> {
  public final MainActivity activity;

  @Override
  public void onResponse(Call<Token> call, Response<Token> response) {
    if ((response != null) && response.isSuccessful()) {
      activity.handler.post(new TokenUpdateRunnable(this, response));
    }
  }

  /**
   * Failures do nothing, so the current state stays unchanged.
   */
  @Override
  public void onFailure(Call<Token> call, Throwable t) {

  }

  public TokenRetryCallback(MainActivity activity) {
    super();
    this.activity = activity;
  }
}
