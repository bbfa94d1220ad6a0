/*
 * Loads a user into the main view model. A successful response posts its wrapped data to the user
 * LiveData, and the load state is set to LOADED on every outcome, so loading ends on failure too.
 */
package app.listeners;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.User;
import com.pridafen.app.data.models.Wrappers;
import app.ui.list.LoadState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserLoadCallback implements Callback<Wrappers.Single<User>> {
  public final MainActivity activity;

  @Override
  public void onFailure(Call<Wrappers.Single<User>> call, Throwable t) {
    activity.viewModel.loadState.postValue(LoadState.LOADED);
  }

  @Override
  public void onResponse(Call<Wrappers.Single<User>> call, Response<Wrappers.Single<User>> response) {
    if ((response != null) && response.isSuccessful()) {
      // postValue accepts calls from any thread. A successful response is taken to carry a
      // non-null body.
      activity.viewModel.user.postValue(response.body().data);
    }
    activity.viewModel.loadState.postValue(LoadState.LOADED);
  }

  public UserLoadCallback(MainActivity activity) {
    super();
    this.activity = activity;
  }
}
