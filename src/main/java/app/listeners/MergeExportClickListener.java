package app.listeners;

import android.text.TextUtils;
import android.view.View;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.R;
import com.pridafen.app.activities.AdjustAudioActivity;
import com.pridafen.app.utils.FileUtils;
import com.pridafen.app.workers.DelayAudioWorker;
import com.pridafen.app.workers.MergeAudioVideoWorker2;
import com.pridafen.app.workers.MergeAudiosWorker;

import java.io.File;
import java.util.HashMap;

/**
 * Queues the export: delay the audio, optionally delay a second track, mix with volumes, then
 * merge the mix onto the video.
 */
public final class MergeExportClickListener implements View.OnClickListener {
  public final AdjustAudioActivity activity;

  public MergeExportClickListener(AdjustAudioActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Rounded to a whole number. After the 2500 offset, a stored 3000 gives a delay of 500, and
    // 2000 gives -500.
    long delay = Math.round(activity.viewModel.audioDelay.getValue().floatValue());
    File delayedAudio = FileUtils.createOutputFile(activity, ".mp4");
    HashMap<String, Object> delayInput = new HashMap<>();
    delayInput.put("video", activity.videoPath);
    delayInput.put("audio", activity.audioPath);
    // Delays are stored with a 2500 ms offset
    delayInput.put("delay", delay - 2500L);
    delayInput.put("output", delayedAudio.getAbsolutePath());
    d.j0.e_2 delayData = new d.j0.e_2(delayInput);
    d.j0.e_2.f(delayData);
    d.j0.t_2.a delayBuilder = new d.j0.n_2.a(DelayAudioWorker.class);
    delayBuilder.b.e = delayData;
    d.j0.n_2 delayRequest = (d.j0.n_2) delayBuilder.a();
    // Volumes are stored as percentages. 80 becomes 0.8 for the mixer.
    float volume = activity.viewModel.audioVolume.getValue().floatValue() / 100.0F;
    float secondVolume = activity.viewModel.secondAudioVolume.getValue().floatValue() / 100.0F;
    File mixedAudio = FileUtils.createOutputFile(activity, ".aac");
    d.j0.n_2 mixRequest;
    d.j0.n_2 secondDelayRequest;
    // A null or empty secondAudioPath means one track: no second delay request, and only input_1
    // goes to the mixer.
    if (TextUtils.isEmpty(activity.secondAudioPath)) {
      HashMap<String, Object> mixInput = new HashMap<>();
      mixInput.put("input_1", delayedAudio.getAbsolutePath());
      mixInput.put("input_1_volume", volume);
      mixInput.put("output", mixedAudio.getAbsolutePath());
      d.j0.e_2 mixData = new d.j0.e_2(mixInput);
      d.j0.e_2.f(mixData);
      d.j0.t_2.a mixBuilder = new d.j0.n_2.a(MergeAudiosWorker.class);
      mixBuilder.b.e = mixData;
      mixRequest = (d.j0.n_2) mixBuilder.a();
      secondDelayRequest = null;
    } else {
      int secondDelay = Math.round(activity.viewModel.secondAudioDelay.getValue().floatValue());
      File secondDelayedAudio = FileUtils.createOutputFile(activity, ".mp4");
      HashMap<String, Object> secondDelayInput = new HashMap<>();
      secondDelayInput.put("video", activity.videoPath);
      secondDelayInput.put("audio", activity.secondAudioPath);
      // The same 2500 offset applies to the second track.
      secondDelayInput.put("delay", secondDelay - 2500L);
      secondDelayInput.put("output", secondDelayedAudio.getAbsolutePath());
      d.j0.e_2 secondDelayData = new d.j0.e_2(secondDelayInput);
      d.j0.e_2.f(secondDelayData);
      d.j0.t_2.a secondDelayBuilder = new d.j0.n_2.a(DelayAudioWorker.class);
      secondDelayBuilder.b.e = secondDelayData;
      secondDelayRequest = (d.j0.n_2) secondDelayBuilder.a();
      HashMap<String, Object> mixInput = new HashMap<>();
      mixInput.put("input_1", delayedAudio.getAbsolutePath());
      mixInput.put("input_1_volume", volume);
      mixInput.put("input_2", secondDelayedAudio.getAbsolutePath());
      mixInput.put("input_2_volume", secondVolume);
      mixInput.put("output", mixedAudio.getAbsolutePath());
      d.j0.e_2 mixData = new d.j0.e_2(mixInput);
      d.j0.e_2.f(mixData);
      d.j0.t_2.a mixBuilder = new d.j0.n_2.a(MergeAudiosWorker.class);
      mixBuilder.b.e = mixData;
      mixRequest = (d.j0.n_2) mixBuilder.a();
    }
    // Each stage writes a new file that the next stage reads by path.
    File output = FileUtils.createOutputFile(activity, ".mp4");
    HashMap<String, Object> mergeInput = new HashMap<>();
    mergeInput.put("video", activity.videoPath);
    mergeInput.put("audio", mixedAudio.getAbsolutePath());
    mergeInput.put("output", output.getAbsolutePath());
    d.j0.e_2 mergeData = new d.j0.e_2(mergeInput);
    d.j0.e_2.f(mergeData);
    d.j0.t_2.a mergeBuilder = new d.j0.n_2.a(MergeAudioVideoWorker2.class);
    mergeBuilder.b.e = mergeData;
    d.j0.n_2 mergeRequest = (d.j0.n_2) mergeBuilder.a();
    d.j0.w.l_2 workManager = d.j0.w.l_2.d(activity);
    d.j0.q_2 continuation = workManager.a(delayRequest);
    (secondDelayRequest != null ? continuation.b(secondDelayRequest) : continuation).b(mixRequest).b(mergeRequest).a();
    // The progress view goes to MergeExportObserver along with the final output file.
    KProgressHUD progress = new KProgressHUD(activity);
    progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
    progress.setLabel(activity.getString(R.string.progress_title));
    progress.setCancellable(false);
    progress.show();
    // Only mergeRequest is observed, so earlier stages affect the UI only through it.
    workManager.e(mergeRequest.a).observe(activity, new FilterNavigationObserver(activity, progress, output));
  }
}
