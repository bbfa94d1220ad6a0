/*
 * Click handler that readies a song for recording from a clip grid. Logged-out users get the login
 * sheet. Logged-in users look for the song in a "songs" folder under app files. If the file is
 * there, the recorder starts at once. Otherwise a blocking spinner shows, a one-time
 * FileDownloadWorker is queued to fetch the song's audio into that file, and a
 * ClipDownloadObserver watches the work by id.
 */
package app.listeners2;

import android.view.View;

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
    public final ClipGridFragment fragment;
    public final Song song;

    public DownloadClickListener(ClipGridFragment fragment, Song song) {
        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.sharedViewModel.loggedIn) {
            File directory = new File(fragment.requireContext().getFilesDir(), "songs");
            if (!(directory.exists() || directory.mkdirs())) {
                String message = "Could not create directory at " + directory;
            }
            // The extension is everything after the last dot of the audio path, so "x/a.mp3" gives
            // "mp3". With no dot, lastIndexOf returns -1 and the whole string is kept.
            String extension = song.audio.substring(song.audio.lastIndexOf(".") + 1);
            // Id and extension are joined with no dot, so id 42 and "mp3" give "42mp3". The same
            // name is checked here and given to the worker as output, so a finished download is
            // found on the next click.
            File songFile = new File(directory, song.id + extension);
            if (songFile.exists()) {
                fragment.startRecorder(song, songFile);
            } else {
                // not cached yet: show a spinner and let the worker download the song
                KProgressHUD progressHud = new KProgressHUD(fragment.requireActivity());
                progressHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                progressHud.setLabel(fragment.r0(R.string.progress_title));
                // With cancellable off, the back button cannot dismiss the spinner while the
                // download runs.
                progressHud.setCancellable(false);
                progressHud.show();
                HashMap hashMap = new HashMap();
                // The worker reads "input" as the remote audio path and "output" as the absolute
                // target path.
                hashMap.put("input", song.audio);
                hashMap.put("output", songFile.getAbsolutePath());
                Data inputData = new Data(hashMap);
                Data.toByteArrayInternal(inputData);
                WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(FileDownloadWorker.class);
                requestBuilder.setInputData(inputData);
                WorkRequest request = requestBuilder.build();
                WorkManagerImpl workManager = WorkManagerImpl.getInstance(fragment.requireContext());
                workManager.enqueue(request);
                // Tying the observer to the view lifecycle stops work updates once the fragment's
                // view is destroyed.
                workManager.getWorkInfoByIdLiveData(request.getId()).observe(fragment.getViewLifecycleOwner(), new ClipDownloadObserver(fragment, progressHud, song, songFile));
            }
        } else {
            ((MainActivity) fragment.requireActivity()).showLoginSheet();
        }
    }
}
