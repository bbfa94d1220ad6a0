package app.listeners;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Token;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TokenCallback implements Callback<Token> {
  public final MainActivity activity;

  @Override
  public void onResponse(Call<Token> call, Response<Token> response) {
    if ((response != null) && response.isSuccessful()) {
      // Only successful, non-null responses reach TokenUpdateRunnable, which is posted to the activity's
      // handler rather than run inline.
      activity.handler.post(new TokenUpdateRunnable(this, response));
    }
  }

  @Override
  public void onFailure(Call<Token> call, Throwable t) {

  }

  public TokenCallback(MainActivity activity) {
    super();
    this.activity = activity;
  }
}
