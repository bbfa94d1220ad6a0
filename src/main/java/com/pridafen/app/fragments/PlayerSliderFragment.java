/*
 * Pages through clips one per screen: the view model builds a paged clip list once from the
 * "params" argument bundle, and a ViewPager2 shows it through SliderAdapter. When the activity's
 * view model has a feed ad, a PlayerSliderProgressConsumer is told of each selected page and can
 * ask for an ad page to be put right after the current one. The adapter records those places in
 * its ads list and shifts clip positions around them. An EventBus event, received only between
 * onStart and onStop, moves the pager past an ad page once that ad is done.
 */
package com.pridafen.app.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Clip;

import java.util.ArrayList;

import app.base.core.data.ClipListRepository;
import app.listeners2.AudioEditorFragment;
import app.listeners2.ClipStateMapper;
import app.listeners2.NativeAdFragment;
import app.listeners2.PlayerLoadStateObserver;
import app.listeners2.PlayerSliderObserver;
import app.listeners2.PlayerSliderProgressConsumer;
import app.listeners2.PlayerSliderRefreshListener;
import app.media.AdPageDoneEvent;
import app.ui.list.LoadState;
import f.u.b.Prefs;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pages through clips one screen at a time (argument "params": the clip filters), with
 * pull-to-refresh and, when the feed has an ad, an ad page after every few clips.
 */
public class PlayerSliderFragment extends Fragment {
    /**
     * Scoped to this fragment, so the paged list and saved positions outlive a recreated view;
     * activityViewModel is shared with the activity and supplies feedAd.
     */
    public SliderViewModel viewModel;
    public MainActivity.MainViewModel activityViewModel;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ShimmerFrameLayout loadingView;
    public ViewPager2 viewPager;
    private SliderAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
        viewModel = new ViewModelProvider(this).get(SliderViewModel.class);
        // A retained view model already has its list, so load runs only the first time and the
        // same clips stay after a rotation.
        if (viewModel.sourceFactory == null) {
            viewModel.load(requireArguments().getBundle("params"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player_slider, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewPager = view.findViewById(R.id.pager);
        loadingView = view.findViewById(R.id.loading);
        adapter = new SliderAdapter();
        viewPager.setAdapter(adapter);
        // Null when there is no feed ad, so no ad page is ever put in and page changes only record
        // startPosition.
        PlayerSliderProgressConsumer ads = activityViewModel.feedAd == null ? null
                : new PlayerSliderProgressConsumer(this, () -> {
                    // The ad goes right after the page now shown: on page 4 it takes position 5,
                    // and the clip that was there moves to 6.
                    int position = viewPager.getCurrentItem() + 1;
                    adapter.ads.add(position);
                    adapter.notifyItemRangeInserted(position, 1);
                });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Kept so a recreated view comes back to this page.
                viewModel.startPosition = position;
                if (ads != null) {
                    ads.accept(new f.q.a.b.a(position));
                }
            }
        });
        SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(new PlayerSliderRefreshListener(this));
        // Both observers are bound to the view's lifecycle, so they stop when the view is
        // destroyed and are added again with the next view.
        viewModel.clips.observe(getViewLifecycleOwner(), new PlayerSliderObserver(this, adapter));
        viewModel.loadState.observe(getViewLifecycleOwner(), new PlayerLoadStateObserver(this, swipe));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so ad-done events from a stopped fragment are not
        // handled.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** An ad page is done (NativeAdFragment): on to the next page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdPageDone(AdPageDoneEvent event) {
        // Only an ad page is skipped: if the event comes while a clip page is current, nothing
        // moves.
        if (adapter.ads.contains(viewPager.getCurrentItem())) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        }
    }

    /** The pages: one player per clip of the paged list, ad pages where they were put. */
    public class SliderAdapter extends FragmentStateAdapter {
        public final AsyncPagedListDiffer listAdapter = new AsyncPagedListDiffer(this);
        final ArrayList<Integer> ads = new ArrayList<>();

        SliderAdapter() {
            super(PlayerSliderFragment.this);
        }

        @Override
        public int getItemCount() {
            // Clip pages plus ad pages: 20 clips and 2 ads give 22 pages.
            return listAdapter.getItemCount() + ads.size();
        }

        @Override
        public Fragment createFragment(int position) {
            if (ads.contains(position)) {
                Bundle args = new Bundle();
                args.putParcelable("advertisement", activityViewModel.feedAd);
                Fragment ad = new NativeAdFragment();
                ad.setArguments(args);
                return ad;
            }
            AudioEditorFragment player = new AudioEditorFragment();
            // Clips are looked up by their place in the paged list, not by their page position.
            player.clip = listAdapter.getItem(index(position));
            if (requireArguments().getBundle("params").containsKey("seen")) {
                // The home feed keeps when its clips were last seen (PlayerTabsFragment sends it).
                Prefs.putLong("clip_seen_until", System.currentTimeMillis());
            }
            return player;
        }

        /** Pages are kept by their clip (ad pages by their place), so a reloaded list shows its own clips. */
        @Override
        public long getItemId(int position) {
            // Ad pages get a negative id from their position (position 3 gives -4); clip pages use
            // the clip's id, so a reloaded list with other clips makes new pages.
            return ads.contains(position) ? -1 - position : ((Clip) listAdapter.getItem(index(position))).id;
        }

        /**
         * Counts the ads placed before this position and subtracts them: with ads at 3 and 7,
         * position 5 is clip 4 and position 8 is clip 6.
         */
        private int index(int position) {
            int index = position;
            for (int ad : ads) {
                if (ad < position) {
                    index--;
                }
            }
            return index;
        }
    }

    public static class SliderViewModel extends ViewModel {
        public ClipListRepository.ClipSourceFactory sourceFactory;
        public LiveData<LoadState> loadState;
        public LiveData<PagedList<Clip>> clips;
        /** Pages seen since the last ad, and the page to show. */
        public int playCount, startPosition;

        @SuppressWarnings("unchecked")
        void load(Bundle params) {
            sourceFactory = new ClipListRepository.ClipSourceFactory(params);
            // switchMap follows the LiveData that ClipStateMapper returns for each source that
            // sourceLiveData emits, so after a refresh the state follows the newest source.
            loadState = Transformations.switchMap(sourceFactory.sourceLiveData, ClipStateMapper.INSTANCE);
            // Pages of 10, more loaded when 5 items remain, placeholders on, a first load of 10
            // and no cap on the items kept.
            clips = new LivePagedListBuilder<>(sourceFactory,
                    new PagedList.Config(10, 5, true, 10, Integer.MAX_VALUE)).build();
        }
    }
}
