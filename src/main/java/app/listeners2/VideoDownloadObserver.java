/*
 * Watches the WorkInfo of a clip download. Any terminal state closes the progress HUD, and only a
 * successful download starts RecorderActivity with the downloaded file.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.activities.RecorderActivity;

import java.io.File;

/** Follows the download of a clip whose sound is to be used; once it is there the recorder opens with it as "audio". */
public final class VideoDownloadObserver implements Observer {
    public final ClipPlayerFragment fragment;
    public final KProgressHUD progress;
    public final File file;

    public VideoDownloadObserver(ClipPlayerFragment fragment, KProgressHUD progress, File file) {
        this.fragment = fragment;
        this.progress = progress;
        this.file = file;
    }

    @Override
    public void onChanged(Object obj) {
        WorkInfo.State state = ((WorkInfo) obj).getState();
        // These three are the terminal states; ENQUEUED, RUNNING and BLOCKED leave the HUD
        // showing.
        if (state == WorkInfo.State.CANCELLED || state == WorkInfo.State.FAILED || state == WorkInfo.State.SUCCEEDED) {
            progress.dismiss();
        }
        if (state == WorkInfo.State.SUCCEEDED) {
            Intent intent = new Intent(fragment.requireContext(), RecorderActivity.class);
            // Uri.fromFile gives a file-scheme Uri for the local path, passed as a Parcelable
            // extra.
            intent.putExtra("audio", Uri.fromFile(file));
            fragment.startActivity(intent);
        }
    }
}
