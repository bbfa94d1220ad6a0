/*
 * Shows a paged three-column grid of clips, optionally for one song, with pull-to-refresh, a
 * loading shimmer, an empty view and an optional banner. onCreate reads the arguments and gets or
 * creates a ClipViewModel in this fragment's own view-model store, so the paged list and load
 * states outlive view recreation. onViewCreated binds the views to that model's LiveData. onResume
 * fetches the song once when a song id is present. The model's clips feed the adapter, its
 * data-source LiveData drives the state observer, and selectedSong drives the song header.
 */
package com.pridafen.app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pridafen.app.MainApplication;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.activities.RecorderActivity;
import com.pridafen.app.data.models.Advertisement;
import com.pridafen.app.data.models.Clip;
import com.pridafen.app.data.models.Song;

import com.ads.util.AdFactory;
import app.base.core.ads.BannerAd;
import app.base.core.data.ClipListRepository;
import app.network.ApiService;
import app.listeners2.ClipGridClickListener;
import app.listeners2.ClipListStateMapper;
import app.listeners2.ClipGridRefreshListener;
import app.listeners2.ClipGridSettingsClickListener;
import app.listeners2.ClipGridSongCallback;
import app.listeners2.ClipGridStateObserver;
import app.listeners2.ClipGridKeyExtractor;
import app.listeners2.SongBinder;
import app.ui.list.KeyedDiffCallback;
import app.ui.list.LoadState;
import app.base.core.util.CountFormatter;

import java.io.File;

public class ClipGridFragment extends Fragment {

    /**
     * Holds the paged clips, the load states and the selected song. It is set in onCreate, so
     * every later callback depends on onCreate having run.
     */
    public ClipViewModel viewModel;

    /**
     * Activity-scoped model, the same instance for every fragment of the hosting activity.
     */
    public MainActivity.MainViewModel sharedViewModel;

    /**
     * Query arguments for the clip source. Never null after onCreate, because a missing bundle is
     * replaced by an empty one.
     */
    public Bundle params;

    /**
     * When this is empty, the header is hidden and the activity's share button follows the list's
     * scrolling instead.
     */
    public String title;

    public boolean showAds;

    /**
     * Null when ads are off or no grid banner is found. onViewCreated checks both conditions
     * before making a view.
     */
    public BannerAd bannerAd;

    /**
     * Kept in a field rather than a local so it stays reachable after onViewCreated returns.
     */
    public ShimmerFrameLayout shimmerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle arguments = mArguments;
        if (arguments != null) {
            params = arguments.getBundle("params");
            title = arguments.getString("title");
            // The false default means no ads unless the caller asks for them.
            showAds = requireArguments().getBoolean("ads", false);

            if (showAds) {
                // The lookup is by placement "grid" and kind "banner". A null result means no
                // banner is ever shown on this screen.
                final Advertisement ad = AdFactory.find("grid", "banner");
                if (ad != null) {
                    bannerAd = new BannerAd(ad);
                }
            }
        }

        // This covers both missing arguments and arguments without a "params" bundle. The factory
        // and onResume therefore never see null, and with an empty bundle getInt("song") returns
        // 0, so no song is fetched.
        if (params == null) {
            params = new Bundle();
        }

        // Get existing or create new view model for the clip list.
        final ViewModelProvider.Factory factory = new ClipViewModel.Factory(params);
        final ViewModelStore store = getViewModelStore();
        final String canonicalName = ClipViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This is the key format ViewModelProvider.get uses by default, so a plain provider lookup
        // of ClipViewModel on this fragment finds the same instance.
        final String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = store.mMap.get(key);
        // A stored ClipViewModel is reused with its paged list intact. Anything else under the key
        // is replaced by a fresh model, and the replaced object gets onCleared() called.
        if (ClipViewModel.class.isInstance(model)) {
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(model);
            }
        } else {
            model = factory instanceof ViewModelProvider.KeyedFactory
                    ? ((ViewModelProvider.KeyedFactory) factory).create(key, ClipViewModel.class)
                    : factory.create(ClipViewModel.class);
            final ViewModel previous = store.mMap.put(key, model);
            if (previous != null) {
                previous.onCleared();
            }
        }
        // Both branches leave a ClipViewModel under the key, so this cast holds.
        viewModel = (ClipViewModel) model;

        // Get existing shared view model from the activity.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return inflater.inflate(R.layout.fragment_clip_grid, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // getInt returns 0 when "song" is absent. Any id of 0 or below skips the fetch, so plain
        // clip lists never call the song endpoint.
        final int songId = params.getInt("song");
        if (songId > 0) {
            final LoadState state = viewModel.loadState.getValue();
            // LOADING blocks a second request while one is in flight, and LOADED stops a refetch
            // on every later resume. Any other state, including the initial IDLE, sends the
            // request.
            if (state != LoadState.LOADED && state != LoadState.LOADING) {
                // The state is marked before the call is enqueued, so a resume that comes before
                // the response already sees LOADING.
                viewModel.loadState.postValue(LoadState.LOADING);
                // ClipGridSongCallback handles the response and receives this fragment.
                MainApplication.serviceRegistry.get(ApiService.class).getSong(songId).enqueue(new ClipGridSongCallback(this));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FloatingActionButton fab = null;

        // With no title, the header is hidden and the activity's share button, if the activity has
        // one, is tied to this list's scrolling.
        if (TextUtils.isEmpty(title)) {
            view.findViewById(R.id.header).setVisibility(View.GONE);
            // findViewById returns null when the activity has no such view, and then no scroll
            // listener is added.
            fab = getActivity().findViewById(R.id.shareButton);
        } else {
            view.findViewById(R.id.header_back)
                    .setOnClickListener(new ClipGridSettingsClickListener(this));
            ((TextView) view.findViewById(R.id.header_title)).setText(title);
            view.findViewById(R.id.header_more).setVisibility(View.GONE);
        }

        final RecyclerView clips = view.findViewById(R.id.clips);

        final ClipAdapter clipsAdapter = new ClipAdapter();
        // The RecyclerView gets a wrapper around clipsAdapter. clipsAdapter is still the object
        // that receives submitList below.
        clips.setAdapter(new j.b.a.a.b(clipsAdapter));

        if (fab != null) {
            final FloatingActionButton finalFab = fab;
            clips.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {
                    // dy > 0 is a scroll toward later rows and hides the button, and dy < 0 shows
                    // it again. The visibility checks stop the animation from restarting on every
                    // scroll event in the same direction.
                    if (dy > 0 && finalFab.getVisibility() == View.VISIBLE) {
                        finalFab.hide(null, true);
                    } else if (dy < 0 && finalFab.getVisibility() != View.VISIBLE) {
                        finalFab.show(null, true);
                    }
                }
            });
        }

        // Three equal columns, with one clip per cell.
        clips.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        viewModel.clips.observe(getViewLifecycleOwner(), new Observer<PagedList<Clip>>() {
            @Override
            public void onChanged(PagedList<Clip> clips) {
                // PagedListAdapter diffs each new list against the old one using keys from
                // ClipGridKeyExtractor, so only changed cells rebind.
                clipsAdapter.submitList(clips);
            }
        });

        final SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(new ClipGridRefreshListener(this));

        shimmerLayout = view.findViewById(R.id.shimmer_clip);
        // Started before any load state arrives, so the placeholder animates during the first
        // load.
        shimmerLayout.startShimmer();

        final View empty = view.findViewById(R.id.empty);
        // loadStateLiveData follows the current data source, so after a refresh the observer gets
        // the new source's states.
        viewModel.loadStateLiveData.observe(getViewLifecycleOwner(),
                new ClipGridStateObserver(this, swipe, empty)
        );

        final View songContainer = view.findViewById(R.id.song);
        final SimpleDraweeView songIcon = songContainer.findViewById(R.id.icon);
        final TextView songTitle = songContainer.findViewById(R.id.title);
        final TextView songInfo = songContainer.findViewById(R.id.info);
        final View songRecord = songContainer.findViewById(R.id.record);
        final View songDetails = songContainer.findViewById(R.id.details);
        // The song header's views are looked up once and handed to SongBinder, which runs on every
        // change of selectedSong.
        viewModel.selectedSong.observe(getViewLifecycleOwner(),
                new SongBinder(this, songContainer,
                        songIcon, songTitle, songInfo,
                        songRecord, songDetails)
        );

        if (showAds && bannerAd != null) {
            final View banner = bannerAd.createView(requireContext());
            if (banner != null) {
                final LinearLayout container = view.findViewById(R.id.banner);
                // Clears whatever the layout put in the container, so the banner ends up as its
                // only child.
                container.removeAllViews();
                container.addView(banner);
            }
        }
    }

    /**
     * A raw PagedListAdapter, so getItem returns Object and each item is cast to Clip when bound.
     */
    public class ClipAdapter extends PagedListAdapter {

        /**
         * Gives listeners that receive the adapter a way to reach the enclosing fragment.
         */
        public final ClipGridFragment fragment = ClipGridFragment.this;

        public ClipAdapter() {
            // Rows are matched for diffing through the key ClipGridKeyExtractor takes from each clip.
            super(new KeyedDiffCallback<>(ClipGridKeyExtractor.INSTANCE));
        }

        @Override
        public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View item = LayoutInflater.from(ClipGridFragment.this.requireContext())
                    .inflate(R.layout.item_clip, parent, false);
            return new ClipViewHolder(item);
        }

        @Override
        public void onBindViewHolder(final androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
            final ClipViewHolder clipHolder = (ClipViewHolder) holder;
            final Clip clip = (Clip) getItem(position);

            // The view count is passed through CountFormatter before display.
            clipHolder.viewsText.setText(CountFormatter.format(clip.viewsCount));

            clipHolder.preview.setImageURI(clip.screenshot);


            // Each bind creates a new listener holding this row's clip, so a recycled view never
            // keeps the previous clip as its click target.
            holder.itemView.setOnClickListener(
                    new ClipGridClickListener(
                            this,
                            clip
                    )
            );

        }
    }

    /**
     * Caches the row's child views so binding needs no findViewById calls.
     */
    public static class ClipViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        public SimpleDraweeView preview;

        public View privateView;

        public TextView viewsText;

        public ClipViewHolder(View itemView) {
            super(itemView);

            preview = itemView.findViewById(R.id.preview);

            viewsText = itemView.findViewById(R.id.views);

            privateView = itemView.findViewById(R.id._private);
        }
    }

    public final void startRecorder(Song song, File file) {
        final Intent intent = new Intent(
                requireContext(),
                RecorderActivity.class
        );
        intent.putExtra("audio", Uri.fromFile(file));
        intent.putExtra("song", song);
        startActivity(intent);
    }

    public static class ClipViewModel extends ViewModel {

        public ClipViewModel(Bundle params) {
            // Pages of 15, a prefetch distance of 15, placeholders on, a first load of 45 (three
            // pages) and Integer.MAX_VALUE as the size limit, so pages that have loaded are not
            // dropped.
            final PagedList.Config config =
                    new PagedList.Config(
                            15,
                            15,
                            true,
                            15 * 3,
                            Integer.MAX_VALUE
                    );
            dataSource = new ClipListRepository.ClipSourceFactory(params);
            // switchMap re-subscribes whenever the factory publishes a new source, so the state
            // always follows the source in use.
            loadStateLiveData = Transformations.switchMap(dataSource.sourceLiveData, ClipListStateMapper.INSTANCE);
            // The built LiveData emits a new PagedList from a fresh source each time the current
            // source is invalidated.
            clips = new LivePagedListBuilder<>(dataSource, config).build();
        }

        public final ClipListRepository.ClipSourceFactory dataSource;

        public final LiveData<LoadState> loadStateLiveData;

        /**
         * Holds no value until something posts a song to it.
         */
        public final MutableLiveData<Song> selectedSong = new MutableLiveData<Song>();

        public final LiveData<PagedList<Clip>> clips;

        /**
         * Starts at IDLE so that the first resume with a song id passes the check in onResume and sends
         * the request.
         */
        public final MutableLiveData<LoadState> loadState = new MutableLiveData<LoadState>(LoadState.IDLE);

        /**
         * create ignores modelClass and always returns a ClipViewModel through an unchecked cast.
         * This matches onCreate, which asks only for ClipViewModel.
         */
        public static class Factory implements ViewModelProvider.Factory {

            public Factory(Bundle params) {
                this.params = params;
            }

            public final Bundle params;

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) new ClipViewModel(params);
            }
        }
    }
}
