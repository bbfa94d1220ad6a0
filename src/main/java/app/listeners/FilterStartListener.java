/*
 * Starts a video filter job on click: it pauses playback, shows a blocking progress dialog,
 * creates an output file, and enqueues VideoFilterWorker with the input path, output path and
 * chosen filter. A FilterWorkObserver then watches that job's state by its id.
 */
package app.listeners;

import android.view.View;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.pridafen.app.R;
import com.pridafen.app.activities.FilterActivity;
import com.pridafen.app.utils.FileUtils;
import com.pridafen.app.workers.VideoFilterWorker;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class FilterStartListener implements View.OnClickListener {

    public final FilterActivity activity;

    public FilterStartListener(final FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Calls setPlayWhenReady(false) on the player before work starts.
        activity.player.setPlayWhenReady(false);

        // The dialog cannot be cancelled, so it stays up until the observer dismisses it.
        final KProgressHUD progressDialog = new KProgressHUD(activity);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.setLabel(activity.getString(R.string.progress_title));
        progressDialog.setCancellable(false);
        progressDialog.show();

        // The output file gets a ".mp4" suffix; its absolute path goes to the worker and the file
        // itself to the observer.
        final File output = FileUtils.createFile(activity, ".mp4");

        final Map<String, String> extras = new HashMap<String, String>();
        extras.put("input", activity.videoPath);
        extras.put("output", output.getAbsolutePath());
        // name() sends the filter as its constant name, so the worker gets it as a string.
        extras.put("filter", activity.viewModel.filter.name());
        final Data input = new Data(extras);
        Data.toByteArrayInternal(input);

        final WorkRequest.Builder builder =
                new OneTimeWorkRequest.Builder(VideoFilterWorker.class);
        builder.setInputData(input);
        final WorkRequest request = builder.build();

        final WorkManagerImpl workManager =
                WorkManagerImpl.getInstance(activity);
        workManager.enqueue(request);

        // The activity is the lifecycle owner, so updates stop reaching the observer once the
        // activity is destroyed.
        workManager.getWorkInfoByIdLiveData(request.getId())
                .observe(activity, new FilterWorkObserver(activity, progressDialog, output));
    }

}
