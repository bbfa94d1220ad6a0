/*
 * Downloads the current clip's video to a new .mp4 file when its option in the dialog is tapped.
 * It closes the dialog, shows a spinner the user cannot cancel, and enqueues a WorkManager request
 * built from the clip's video and the file. It then hands the spinner and the file to a
 * VideoDownloadObserver that follows that work.
 */
package app.listeners2;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.R;
import com.pridafen.app.utils.FileUtils;

import java.io.File;

public final class VideoDownloadClickListener implements View.OnClickListener {

    public final ClipPlayerFragment fragment;
    public final AlertDialog dialog;

    public VideoDownloadClickListener(ClipPlayerFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        FragmentActivity activity = fragment.requireActivity();
        KProgressHUD progress = new KProgressHUD(activity);
        progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progress.setLabel(fragment.r0(R.string.progress_title));
        // Because the spinner cannot be cancelled, it stays up until code hides it.
        progress.setCancellable(false);
        progress.show();
        File file = FileUtils.createFile(fragment.requireContext(), ".mp4");
        WorkRequest request = f.p.a.AppUtils.downloadRequest(fragment.clip.video, file, false);
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(fragment.requireContext());
        // The work info is observed with the view lifecycle owner, so updates stop once the
        // fragment's view is destroyed.
        workManager.enqueue(request);
        // Follow the download work and update the progress when it changes
        workManager.getWorkInfoByIdLiveData(request.getId()).observe(fragment.getViewLifecycleOwner(), new VideoDownloadObserver(fragment, progress, file));
    }
}
