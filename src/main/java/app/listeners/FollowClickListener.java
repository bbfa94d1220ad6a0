/*
 * Follow button in the suggestions list. It sends a follow request for the user through the
 * ApiService taken from the service registry, with a SuggestionsCallback for the activity, and
 * updates the list at once.
 */
package app.listeners;

import android.view.View;

import com.pridafen.app.MainApplication;
import com.pridafen.app.activities.SuggestionsActivity;
import com.pridafen.app.data.models.User;
import app.network.ApiService;

public final class FollowClickListener implements View.OnClickListener {
  public final SuggestionsActivity.UserAdapter adapter;
  public final User user;

  @Override
  public final void onClick(View view) {
    SuggestionsActivity activity = adapter.activity;
    int id = user.id;
    MainApplication.serviceRegistry.get(ApiService.class).followUser(id).enqueue(new SuggestionsCallback(activity));
    // The user is marked as followed and the button is hidden without waiting for the response.
    user.followed = true;
    view.setVisibility(View.GONE);
    adapter.notifyDataSetChanged();
  }

  public FollowClickListener(SuggestionsActivity.UserAdapter adapter, User user) {
    super();
    this.adapter = adapter;
    this.user = user;
  }
}
