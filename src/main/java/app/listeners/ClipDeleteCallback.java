package app.listeners;

import android.widget.Toast;

import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Answer to deleting a clip: closes the progress, then leaves the deleted clip or says what failed. */
public class ClipDeleteCallback implements Callback<ResponseBody> {
    public final MainActivity activity;
    public final f.s.a.e_2 progress;

    public ClipDeleteCallback(MainActivity activity, f.s.a.e_2 progress) {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        progress.a();
        if (response.isSuccessful()) {
            activity.navigateBack();
        } else {
            Toast.makeText(activity, R.string.error_server, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        progress.a();
        Toast.makeText(activity, R.string.error_internet, Toast.LENGTH_SHORT).show();
    }
}
