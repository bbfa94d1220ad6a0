/*
 * Loads one song by the id in its "song" argument. A loading view, a retry button or the content
 * is shown, chosen by the load state held in a fragment-scoped view model. Because that model
 * keeps the state and the song, a recreated view reuses them and starts reload only when no state
 * was ever set. The record button downloads the song's audio into a new file through WorkManager
 * while a progress dialog that cannot be cancelled shows, and RecordingWorkObserver follows that
 * work.
 */
package app.listeners2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.MainApplication;
import com.pridafen.app.R;
import com.pridafen.app.data.models.Song;
import com.pridafen.app.data.models.Wrappers;
import com.pridafen.app.utils.FileUtils;

import app.network.ApiService;
import app.ui.list.LoadState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;

/** A song (argument "song" = id): cover, title and artist, its clips page, and record with it. */
public class SongDetailsFragment extends Fragment {
    public SongDetails songDetails;

    public static class SongDetails extends ViewModel {
        /**
         * Set only by a successful response, and read when the state turns LOADED and by record.
         */
        public Song song;
        public final MutableLiveData<LoadState> state = new MutableLiveData<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the song and state outlive view recreation and configuration
        // changes.
        songDetails = new ViewModelProvider(this).get(SongDetails.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_song_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.retry).setOnClickListener(new RetryClickListener(this));
        view.findViewById(R.id.details).setOnClickListener(new SongInfoClickListener(this));
        view.findViewById(R.id.record).setOnClickListener(v -> record());
        // LOADING, ERROR and LOADED each show just their own view and hide the other two. On
        // LOADED the content is filled from songDetails.song.
        songDetails.state.observe(getViewLifecycleOwner(), state -> {
            view.findViewById(R.id.loading).setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.retry).setVisibility(state == LoadState.ERROR ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.content).setVisibility(state == LoadState.LOADED ? View.VISIBLE : View.GONE);
            if (state == LoadState.LOADED) {
                Song song = songDetails.song;
                ((SimpleDraweeView) view.findViewById(R.id.icon)).setImageURI(song.cover);
                ((TextView) view.findViewById(R.id.title)).setText(song.title);
                ((TextView) view.findViewById(R.id.info)).setText(song.artist);
            }
        });
        // A null state means no load has started yet. Otherwise the kept state is replayed to the
        // observer above instead of reloading.
        if (songDetails.state.getValue() == null) {
            reload();
        }
    }

    public void reload() {
        // setValue is synchronous and needs the main thread. Retrofit's enqueue on Android
        // delivers callbacks there too, which the callbacks' own setValue calls rely on.
        songDetails.state.setValue(LoadState.LOADING);
        MainApplication.serviceRegistry.get(ApiService.class).getSong(requireArguments().getInt("song"))
                .enqueue(new Callback<Wrappers.Single<Song>>() {
                    @Override
                    public void onResponse(Call<Wrappers.Single<Song>> call, Response<Wrappers.Single<Song>> response) {
                        // The song is stored before the state changes, so the LOADED observer
                        // reads the new song. A non-2xx status keeps the previous song and shows
                        // the retry view.
                        if (response.isSuccessful()) {
                            songDetails.song = response.body().data;
                        }
                        songDetails.state.setValue(response.isSuccessful() ? LoadState.LOADED : LoadState.ERROR);
                    }

                    @Override
                    public void onFailure(Call<Wrappers.Single<Song>> call, Throwable t) {
                        songDetails.state.setValue(LoadState.ERROR);
                    }
                });
    }

    /** Downloads the song, then RecordingWorkObserver opens the recorder with it. */
    private void record() {
        // Created first so the download has a destination; the same file then goes to
        // RecordingWorkObserver.
        File file = FileUtils.createFile(requireContext(), ".audio");
        KProgressHUD progress = new KProgressHUD(requireActivity());
        progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progress.setLabel(r0(R.string.progress_title));
        progress.setCancellable(false);
        progress.show();
        WorkRequest request = f.p.a.AppUtils.downloadRequest(songDetails.song.audio, file, false);
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(requireContext());
        workManager.enqueue(request);
        // Observing by request id under the view's lifecycle stops updates once the view is
        // destroyed.
        workManager.getWorkInfoByIdLiveData(request.getId()).observe(getViewLifecycleOwner(), new RecordingWorkObserver(this, progress, file));
    }
}
