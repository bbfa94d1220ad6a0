/*
 * Callback for the promotions request. A successful, non-empty page is copied into a Bundle for
 * PromotionsDialogFragment, which is shown under the tag "promotions". The time saved in Prefs is
 * then set to now.
 */
package app.listeners;

import android.os.Bundle;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Promotion;
import com.pridafen.app.data.models.Wrappers;

import java.util.ArrayList;

import app.listeners2.PromotionsDialogFragment;
import f.u.b.Prefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Shows the promotions newer than the stored seen-until time in the popup, then moves that time on. */
public class PromotionsCallback implements Callback<Wrappers.Paginated<Promotion>> {
  public final MainActivity activity;

  @Override
  public void onResponse(Call<Wrappers.Paginated<Promotion>> call, Response<Wrappers.Paginated<Promotion>> response) {
    // A failed response or an empty data list skips everything below, so no popup appears and the
    // saved time stays as it was.
    if (response.isSuccessful() && !response.body().data.isEmpty()) {
      Bundle args = new Bundle();
      // data is copied into an ArrayList because putParcelableArrayList takes that type.
      args.putParcelableArrayList("promotions", new ArrayList<>(response.body().data));
      PromotionsDialogFragment dialog = new PromotionsDialogFragment();
      dialog.setArguments(args);
      dialog.show(activity.getFragmentManager(), "promotions");
      // Saved right after show is called, not when the user closes the popup.
      Prefs.putLong("promotions_seen_until", System.currentTimeMillis());
    }
  }

  @Override
  public void onFailure(Call<Wrappers.Paginated<Promotion>> call, Throwable t) {
  }

  public PromotionsCallback(MainActivity activity) {
    super();
    this.activity = activity;
  }
}
