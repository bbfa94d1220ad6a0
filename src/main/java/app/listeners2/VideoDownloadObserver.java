package app.listeners2;

import android.content.Intent;
import android.net.Uri;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.activities.RecorderActivity;

import java.io.File;

/** Follows the download of a clip whose sound is to be used; once it is there the recorder opens with it as "audio". */
public final class VideoDownloadObserver implements d.r.r_2 {
    public final ClipPlayerFragment fragment;
    public final KProgressHUD progress;
    public final File file;

    public VideoDownloadObserver(ClipPlayerFragment fragment, KProgressHUD progress, File file) {
        this.fragment = fragment;
        this.progress = progress;
        this.file = file;
    }

    @Override
    public void a(Object obj) {
        d.j0.r_2.a state = ((d.j0.r_2) obj).b;
        if (state == d.j0.r_2.a.CANCELLED || state == d.j0.r_2.a.FAILED || state == d.j0.r_2.a.SUCCEEDED) {
            progress.dismiss();
        }
        if (state == d.j0.r_2.a.SUCCEEDED) {
            Intent intent = new Intent(fragment.h1(), RecorderActivity.class);
            intent.putExtra("audio", Uri.fromFile(file));
            fragment.startActivity(intent);
        }
    }
}
