/*
 * Observes background work tied to a recorded file. When the work ends, the progress dialog is
 * dismissed, and on success the file's absolute path and its duration are appended to the session
 * as a new segment.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.pridafen.app.activities.RecorderActivity;

import java.io.File;

public final class RecordingWorkListener implements Observer<WorkInfo> {
  public final RecorderActivity activity;
  public final File file;
  public final long duration;

  @Override
  public final void onChanged(WorkInfo workInfo) {
    WorkInfo.State state = workInfo.getState();
    // Hide the progress once the work has finished in any way
    if (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED || state == WorkInfo.State.SUCCEEDED) {
      activity.progressDialog.dismiss();
    }
    // Only SUCCEEDED adds a segment, so a file from failed or cancelled work never enters the
    // session's segment list.
    if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
      RecorderActivity.Segment segment = new RecorderActivity.Segment();
      segment.path = file.getAbsolutePath();
      segment.duration = duration;
      activity.session.segments.add(segment);
    }
  }

  public RecordingWorkListener(RecorderActivity activity, File file, long duration) {
    super();
    this.activity = activity;
    this.file = file;
    this.duration = duration;
  }
}
