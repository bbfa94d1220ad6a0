package app.listeners2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Song;
import com.pridafen.app.fragments.ClipGridFragment;
import com.pridafen.app.workers.FileDownloadWorker;

import java.io.File;
import java.util.HashMap;

public final class DownloadClickListener implements View.OnClickListener {
    public final ClipGridFragment clip;
    public final Song song;

    public DownloadClickListener(ClipGridFragment clip, Song song) {
        this.clip = clip;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        ClipGridFragment clip = this.clip;
        Song song = this.song;
        // Logged-out users are sent to login, and no file or download work is touched.
        if (clip.sharedViewModel.loggedIn) {
            File file = new File(clip.requireContext().getFilesDir(), "songs");
            // This is reached only when the directory is missing and mkdirs fails.
            if (!(file.exists() || file.mkdirs())) {
                f.a.b.a.a.R("Could not create directory at ", file);
            }
            String audio = song.audio;
            // The extension is the text after the last dot, e.g. "a/b.mp3" gives "mp3". With no
            // dot, lastIndexOf is -1, so the whole string is used.
            String substring = audio.substring(audio.lastIndexOf(".") + 1);
            // The cached file is keyed by song.id and that extension, so each song has one fixed
            // local path.
            File file2 = new File(file, f.a.b.a.a.B(new StringBuilder(), song.id, substring));
            // An already cached file skips the download and goes straight to the recorder.
            if (file2.exists()) {
                clip.startRecorder(song, file2);
            } else {
                // not cached yet: show a spinner and let the worker download the song
                FragmentActivity activity = clip.requireActivity();
                KProgressHUD progressHud = new KProgressHUD(activity);
                progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                progressHud.setLabel(clip.r0(R.string.progress_title));
                progressHud.setCancellable(false);
                progressHud.show();
                HashMap hashMap = new HashMap();
                // The worker gets the remote audio under "input" and the destination path under
                // "output".
                hashMap.put("input", song.audio);
                hashMap.put("output", file2.getAbsolutePath());
                Data inputData = new Data(hashMap);
                Data.toByteArrayInternal(inputData);
                WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(FileDownloadWorker.class);
                requestBuilder.setInputData(inputData);
                WorkRequest request = requestBuilder.build();
                WorkManagerImpl workManager = WorkManagerImpl.getInstance(clip.requireContext());
                workManager.enqueue(request);
                // The request is watched by its id. The observer is given the spinner, song and
                // target file.
                workManager.getWorkInfoByIdLiveData(request.getId()).observe(clip.getViewLifecycleOwner(), new ClipDownloadObserver(clip, progressHud, song, file2));
            }
        } else {
            ((MainActivity) clip.requireActivity()).showLoginSheet();
        }
    }
}
