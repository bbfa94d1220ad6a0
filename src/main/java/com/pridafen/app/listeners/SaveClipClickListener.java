/*
 * Saving a clip collapses the options sheet, shows a non-cancellable progress dialog, and chains
 * two work requests: the download that downloadRequest builds for clip.video into the cache, then
 * WatermarkWorker writing the watermarked copy. The app's external movies folder holds the result,
 * named by clip id, and the watermark step's progress is observed with the activity's lifecycle.
 */
package com.pridafen.app.listeners;

import android.os.Environment;
import android.view.View;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Clip;

import app.listeners.UploadDownloadObserver;

import java.io.File;

/** "Save" on the clip options sheet: downloads the clip's video, watermarked, to the device's movies folder. */
public final class SaveClipClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final BottomSheetBehavior sheet;
    public final Clip clip;

    public SaveClipClickListener(MainActivity activity, BottomSheetBehavior sheet, Clip clip) {
        this.activity = activity;
        this.sheet = sheet;
        this.clip = clip;
    }

    @Override
    public void onClick(View view) {
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        KProgressHUD progress = new KProgressHUD(activity);
        progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progress.setLabel(activity.getString(R.string.progress_title));
        progress.setCancellable(false);
        progress.show();
        // Both paths are named after the clip id, so saving the same clip again writes to the same
        // two files.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES), clip.id + ".mp4");
        // Downloaded to the cache first, then WatermarkWorker writes the watermarked copy to file.
        File download = new File(activity.getCacheDir(), clip.id + ".mp4");
        java.util.HashMap<String, Object> input = new java.util.HashMap<>();
        input.put("input", download.getAbsolutePath());
        input.put("output", file.getAbsolutePath());
        // The watermark text is the clip owner's username with "@" before it.
        input.put("username", "@" + clip.user.username);
        input.put("notification", true);
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(com.pridafen.app.workers.WatermarkWorker.class);
        builder.setInputData(new Data(input));
        OneTimeWorkRequest request = (OneTimeWorkRequest) builder.build();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(activity);
        // then() makes the watermark step wait for the download, so its input file exists when it
        // runs.
        workManager.beginWith((OneTimeWorkRequest) f.p.a.AppUtils.downloadRequest(clip.video, download, true)).then(request).enqueue();
        // Only the watermark request is observed, so the dialog follows the last step of the
        // chain.
        workManager.getWorkInfoByIdLiveData(request.getId()).observe(activity, new UploadDownloadObserver(activity, progress));
    }
}
