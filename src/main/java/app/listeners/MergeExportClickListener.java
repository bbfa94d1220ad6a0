/*
 * Exports the video with one or two audio tracks through a chain of WorkManager jobs. A
 * DelayAudioWorker job runs for each track, a MergeAudiosWorker job mixes the delayed tracks at
 * their volumes into a new .aac file, and a MergeAudioVideoWorker2 job combines that file with the
 * original video into a new .mp4. Every file path is created up front and passed through Data, so
 * each job's output path becomes the next job's input. A non-cancellable spinner is shown, and
 * only the last job's state is observed.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkContinuation;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.R;
import com.pridafen.app.activities.AdjustAudioActivity;
import com.pridafen.app.utils.FileUtils;
import com.pridafen.app.workers.DelayAudioWorker;
import com.pridafen.app.workers.MergeAudioVideoWorker2;
import com.pridafen.app.workers.MergeAudiosWorker;

import java.io.File;
import java.util.HashMap;

public final class MergeExportClickListener implements View.OnClickListener {
  public final AdjustAudioActivity activity;

  public MergeExportClickListener(AdjustAudioActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Rounded to whole milliseconds, e.g. 3120.6 becomes 3121 and is stored below as 621; a null
    // delay value throws NullPointerException on unboxing.
    long delay = Math.round(activity.viewModel.audioDelay.getValue().floatValue());
    File delayedAudio = FileUtils.createFile(activity, ".mp4");
    HashMap<String, Object> delayInput = new HashMap<>();
    delayInput.put("video", activity.videoPath);
    delayInput.put("audio", activity.audioPath);
    // Delays are stored with a 2500 ms offset
    delayInput.put("delay", delay - 2500L);
    delayInput.put("output", delayedAudio.getAbsolutePath());
    Data delayData = new Data(delayInput);
    // Serialises the payload as Data.Builder.build() would, so an oversized payload fails here
    // instead of later; the bytes are discarded.
    Data.toByteArrayInternal(delayData);
    WorkRequest.Builder delayBuilder = new OneTimeWorkRequest.Builder(DelayAudioWorker.class);
    delayBuilder.setInputData(delayData);
    OneTimeWorkRequest delayRequest = (OneTimeWorkRequest) delayBuilder.build();
    // Percent values become gain factors, e.g. 80 becomes 0.8F and 100 becomes 1.0F.
    float volume = activity.viewModel.audioVolume.getValue().floatValue() / 100.0F;
    float secondVolume = activity.viewModel.secondAudioVolume.getValue().floatValue() / 100.0F;
    File mixedAudio = FileUtils.createFile(activity, ".aac");
    OneTimeWorkRequest mixRequest;
    OneTimeWorkRequest secondDelayRequest;
    // A null or empty secondAudioPath means a single track: only input_1 is mixed and no second
    // delay job is built.
    if (TextUtils.isEmpty(activity.secondAudioPath)) {
      HashMap<String, Object> mixInput = new HashMap<>();
      mixInput.put("input_1", delayedAudio.getAbsolutePath());
      mixInput.put("input_1_volume", volume);
      mixInput.put("output", mixedAudio.getAbsolutePath());
      Data mixData = new Data(mixInput);
      Data.toByteArrayInternal(mixData);
      WorkRequest.Builder mixBuilder = new OneTimeWorkRequest.Builder(MergeAudiosWorker.class);
      mixBuilder.setInputData(mixData);
      mixRequest = (OneTimeWorkRequest) mixBuilder.build();
      secondDelayRequest = null;
    } else {
      // Uses the same rounding and offset as the first track, e.g. 2000.4 rounds to 2000 and is
      // stored as -500L.
      int secondDelay = Math.round(activity.viewModel.secondAudioDelay.getValue().floatValue());
      // A separate delayed file keeps the two delay jobs from writing to the same path.
      File secondDelayedAudio = FileUtils.createFile(activity, ".mp4");
      HashMap<String, Object> secondDelayInput = new HashMap<>();
      secondDelayInput.put("video", activity.videoPath);
      secondDelayInput.put("audio", activity.secondAudioPath);
      secondDelayInput.put("delay", secondDelay - 2500L);
      secondDelayInput.put("output", secondDelayedAudio.getAbsolutePath());
      Data secondDelayData = new Data(secondDelayInput);
      Data.toByteArrayInternal(secondDelayData);
      WorkRequest.Builder secondDelayBuilder = new OneTimeWorkRequest.Builder(DelayAudioWorker.class);
      secondDelayBuilder.setInputData(secondDelayData);
      secondDelayRequest = (OneTimeWorkRequest) secondDelayBuilder.build();
      HashMap<String, Object> mixInput = new HashMap<>();
      mixInput.put("input_1", delayedAudio.getAbsolutePath());
      mixInput.put("input_1_volume", volume);
      mixInput.put("input_2", secondDelayedAudio.getAbsolutePath());
      mixInput.put("input_2_volume", secondVolume);
      mixInput.put("output", mixedAudio.getAbsolutePath());
      Data mixData = new Data(mixInput);
      Data.toByteArrayInternal(mixData);
      WorkRequest.Builder mixBuilder = new OneTimeWorkRequest.Builder(MergeAudiosWorker.class);
      mixBuilder.setInputData(mixData);
      mixRequest = (OneTimeWorkRequest) mixBuilder.build();
    }
    File output = FileUtils.createFile(activity, ".mp4");
    HashMap<String, Object> mergeInput = new HashMap<>();
    mergeInput.put("video", activity.videoPath);
    mergeInput.put("audio", mixedAudio.getAbsolutePath());
    mergeInput.put("output", output.getAbsolutePath());
    Data mergeData = new Data(mergeInput);
    Data.toByteArrayInternal(mergeData);
    WorkRequest.Builder mergeBuilder = new OneTimeWorkRequest.Builder(MergeAudioVideoWorker2.class);
    mergeBuilder.setInputData(mergeData);
    OneTimeWorkRequest mergeRequest = (OneTimeWorkRequest) mergeBuilder.build();
    WorkManagerImpl workManager = WorkManagerImpl.getInstance(activity);
    // Each then makes a job wait for the one before it, so with two tracks the order is first
    // delay, second delay, mix, merge; if one job fails, the jobs after it do not run.
    WorkContinuation continuation = workManager.beginWith(delayRequest);
    (secondDelayRequest != null ? continuation.then(secondDelayRequest) : continuation).then(mixRequest).then(mergeRequest).enqueue();
    // The progress view goes to FilterNavigationObserver along with the final output file.
    KProgressHUD progress = new KProgressHUD(activity);
    progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
    progress.setLabel(activity.getString(R.string.progress_title));
    // Not cancellable, so back presses cannot hide the spinner while the chain runs.
    progress.setCancellable(false);
    progress.show();
    // Observed with the activity as lifecycle owner, so updates stop once the activity is
    // destroyed; a failure earlier in the chain also marks this last job failed.
    workManager.getWorkInfoByIdLiveData(mergeRequest.getId()).observe(activity, new FilterNavigationObserver(activity, progress, output));
  }
}
