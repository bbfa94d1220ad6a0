/*
 * Handles the reply for one Song requested by the clip grid. It stores the song in the fragment's
 * view model and moves loadState to LOADED, or to ERROR on an unsuccessful response or a transport
 * failure.
 */
package app.listeners2;

import com.pridafen.app.data.models.Song;
import com.pridafen.app.data.models.Wrappers;
import com.pridafen.app.fragments.ClipGridFragment;
import app.ui.list.LoadState;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClipGridSongCallback implements Callback<Wrappers.Single<Song>> {
    public final ClipGridFragment fragment;

    public ClipGridSongCallback(ClipGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Wrappers.Single<Song>> call,
                           Response<Wrappers.Single<Song>> response) {
        // Only a 2xx reply counts as success; a code such as 404 lands in the ERROR branch.
        if (response != null && response.isSuccessful()) {
            // The song is set before LOADED, so observers reacting to loadState already find it in
            // selectedSong.
            fragment.viewModel.selectedSong.setValue(response.body().data);
            fragment.viewModel.loadState.setValue(LoadState.LOADED);
        } else {
            fragment.viewModel.loadState.setValue(LoadState.ERROR);
        }
    }

    @Override
    public void onFailure(Call<Wrappers.Single<Song>> call, Throwable t) {
        fragment.viewModel.loadState.setValue(LoadState.ERROR);
    }
}
