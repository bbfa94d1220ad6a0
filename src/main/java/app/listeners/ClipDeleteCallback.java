package app.listeners;

import android.app.Fragment;
import android.app.FragmentManager;
import android.widget.Toast;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.fragments.ClipGridFragment;
import com.pridafen.app.fragments.PlayerSliderFragment;
import com.pridafen.app.fragments.PlayerTabsFragment;

import app.listeners2.ClipGridRefreshListener;
import app.listeners2.PlayerSliderRefreshListener;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Answer to deleting a clip: closes the progress, then leaves the deleted clip and reloads its list, or says what failed. */
public class ClipDeleteCallback implements Callback<ResponseBody> {
    public final MainActivity activity;
    public final KProgressHUD progress;

    public ClipDeleteCallback(MainActivity activity, KProgressHUD progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        progress.dismiss();
        if (response.isSuccessful()) {
            // The list the clip was shown in reloads: the home feed's own, else the grid the player goes
            // back to; the own profile reloads its header and grids when it shows again.
            activity.viewModel.profileChanged = true;
            FragmentManager manager = activity.getFragmentManager();
            if (!(manager.findFragmentById(R.id.container) instanceof PlayerTabsFragment)) {
                activity.navigateBack();
                manager.executePendingTransactions();
            }
            Fragment shown = manager.findFragmentById(R.id.container);
            if (shown instanceof ClipGridFragment) {
                new ClipGridRefreshListener((ClipGridFragment) shown).onRefresh();
            }
            for (Fragment page : shown.getChildFragmentManager().getFragments()) {
                if (page instanceof PlayerSliderFragment) {
                    new PlayerSliderRefreshListener((PlayerSliderFragment) page).onRefresh();
                }
            }
        } else {
            Toast.makeText(activity, R.string.error_server, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        progress.dismiss();
        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
    }
}
