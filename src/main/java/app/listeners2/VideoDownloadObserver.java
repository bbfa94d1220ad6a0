package app.listeners2;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.Observer;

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
        d.j0.r_2.a state = ((d.j0.r_2) obj).b;
        if (state == d.j0.r_2.a.CANCELLED || state == d.j0.r_2.a.FAILED || state == d.j0.r_2.a.SUCCEEDED) {
            progress.dismiss();
        }
        if (state == d.j0.r_2.a.SUCCEEDED) {
            Intent intent = new Intent(fragment.requireContext(), RecorderActivity.class);
            intent.putExtra("audio", Uri.fromFile(file));
            fragment.startActivity(intent);
        }
    }
}
