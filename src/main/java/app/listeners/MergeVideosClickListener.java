/*
 * Merges the recording session's segments into one video by handing every segment path, in list
 * order, to a single MergeVideosWorker2 job that writes a new .mp4. Clicks are refused while the
 * camera is recording or when no segment exists. The spinner is stored on the activity as
 * progressDialog, and RecorderWorkObserver watches the job with the output file and the session's
 * audio URI.
 */
package app.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.R;
import com.pridafen.app.activities.RecorderActivity;
import com.pridafen.app.utils.FileUtils;
import com.pridafen.app.workers.MergeVideosWorker2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MergeVideosClickListener implements View.OnClickListener {
  public final RecorderActivity activity;

  public MergeVideosClickListener(RecorderActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // The merge is refused while cameraView.isTakingVideo() is true, or when the session has no
    // segments. Each case shows its own toast.
    int message;
    if (activity.cameraView.isTakingVideo()) {
      message = R.string.recorder_error_in_progress;
    } else {
      // Tested after the recording check, so an active recording reports the in-progress message
      // even when there are no segments.
      if (!activity.session.segments.isEmpty()) {
        RecorderActivity.RecordingSession session = activity.session;
        List<RecorderActivity.VideoSegment> segments = session.segments;
        Uri audioUri = session.audioUri;
        KProgressHUD progress = new KProgressHUD(activity);
        progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progress.setLabel(activity.getString(R.string.progress_title));
        progress.setCancellable(false);
        progress.show();
        // Kept on the activity instead of being passed to the observer, so code that closes it
        // must reach it through progressDialog.
        activity.progressDialog = progress;
        ArrayList<String> paths = new ArrayList<>();
        for (RecorderActivity.VideoSegment segment : segments) {
          paths.add(segment.path);
        }
        File output = FileUtils.createFile(activity, ".mp4");
        HashMap<String, Object> input = new HashMap<>();
        // Data cannot hold a List, so the paths go in as a String array, e.g. three segments give
        // a three-element inputs array.
        input.put("inputs", paths.toArray(new String[0]));
        input.put("output", output.getAbsolutePath());
        Data data = new Data(input);
        Data.toByteArrayInternal(data);
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(MergeVideosWorker2.class);
        builder.setInputData(data);
        WorkRequest request = builder.build();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(activity);
        workManager.enqueue(request);
        workManager.getWorkInfoByIdLiveData(request.getId()).observe(activity, new RecorderWorkObserver(activity, output, audioUri));
        // Returning here skips the error toast that both refusal paths fall through to.
        return;
      }
      message = R.string.recorder_error_no_clips;
    }
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
  }
}
