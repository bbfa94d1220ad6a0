/*
 * Builds the Discover screen from a header whose button opens search, one row of suggested users,
 * a vertical list of clip sections that each hold their own sideways paged clip row, an optional
 * banner ad, and challenge data. DiscoverViewModel owns the paged user and section lists and the
 * load states. onViewCreated attaches observers to them with the view lifecycle owner. Each
 * section row builds its own paged clip source when bound, keyed by a "sections" bundle that holds
 * the section id, the same bundle shape navigateToSection passes on. onResume requests challenges
 * unless loadState is already LOADING or LOADED, and the response goes to ChallengesCallback.
 */
package com.pridafen.app.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pridafen.app.MainApplication;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Advertisement;
import com.pridafen.app.data.models.Challenge;
import com.pridafen.app.data.models.Clip;
import com.pridafen.app.data.models.ClipSection;
import com.pridafen.app.data.models.User;

import com.ads.util.AdFactory;
import app.base.core.ads.BannerAd;
import app.base.core.data.ClipListRepository;
import app.base.core.data.ClipRepository;
import app.base.core.data.UserRepository;
import app.network.ApiService;
import app.ui.list.KeyedDiffCallback;
import app.ui.list.LoadState;
import app.base.core.util.CountFormatter;
import app.listeners2.ChallengeFragment;
import app.listeners2.ChallengeStateLogger;
import app.listeners2.ChallengesCallback;
import app.listeners2.ChallengesObserver;
import app.listeners2.ClipClickListener;
import app.listeners2.ClipIdExtractor;
import app.base.core.ui.ClipLoadStateMapper;
import app.listeners2.ClipSectionIdExtractor;
import app.listeners2.DiscoverSectionStateMapper;
import app.listeners2.DiscoverListObserver;
import app.listeners2.TopKalaakarListObserver;
import app.listeners2.DiscoverLoadingObserver;
import app.listeners2.DiscoverObserver;
import app.listeners2.DiscoverRefreshListener;
import app.listeners2.DiscoverSectionClickListener;
import app.listeners2.DiscoverSectionTapListener;
import app.listeners2.TopKalaakarFollowClickListener;
import app.listeners2.RefreshStateObserver;
import app.listeners2.SearchNavigationClickListener;
import app.listeners2.UserClickListener;
import app.listeners2.TopKalaakarKeyExtractor;
import app.base.core.ui.UserLoadStateMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import soup.neumorphism.NeumorphCardView;

/**
 * The non-static adapters and holders below call requireContext() and getViewLifecycleOwner() on
 * this fragment, which throw unless it is attached and its view exists, so they can only be used
 * while the view is alive.
 */
public class DiscoverFragment extends Fragment {

    /**
     * Assigned in onCreate and read by onViewCreated, onResume and SuggestionSectionAdapter.
     */
    public DiscoverViewModel viewModel;

    /**
     * Created at most once per fragment instance, in onCreate, so each recreation of the view
     * reuses the same BannerAd.
     */
    public BannerAd bannerAd;

    /**
     * Wraps the single section id in a one-element list under "sections", the same bundle shape
     * the section rows build for their own clip source. The cast fails unless requireActivity()
     * returns a MainActivity.
     */
    public static void navigateToSection(DiscoverFragment f, String title, int sectionId) {
        ArrayList<Integer> sections = new ArrayList<>();
        sections.add(sectionId);
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("sections", sections);
        ((MainActivity) f.requireActivity()).navigateToClips(title, bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad is looked up by placement "discover" and slot "banner". When none is found,
        // bannerAd stays null and onViewCreated skips the banner.
        Advertisement ad = AdFactory.find("discover", "banner");
        if (ad != null) {
            bannerAd = new BannerAd(ad);
        }
        // onViewCreated and onResume read viewModel without a null check, so it has to be assigned here.
        viewModel = new ViewModelProvider(this).get(DiscoverViewModel.class);
    }

    /**
     * The false argument leaves attaching to the fragment manager, which adds the returned view to
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discover, container, false);
    }

    /**
     * Every observer here is registered with getViewLifecycleOwner(), so each view recreation
     * registers fresh observers while the view model and its data carry over.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        TextView headerTitle = view.findViewById(R.id.header_title);
        headerTitle.setText(R.string.discover_label);

        // The header's more button is reused as the search button, with its icon replaced and its
        // clicks sent to SearchNavigationClickListener.
        ImageButton headerSearch = view.findViewById(R.id.header_more);
        headerSearch.setImageDrawable(requireContext().getDrawable(R.drawable.ic_baseline_search_24));
        headerSearch.setOnClickListener(new SearchNavigationClickListener(this));

        RecyclerView suggestionList = view.findViewById(R.id.suggestion_section);
        // SuggestionSectionAdapter reports exactly one item, so this list holds a single row that
        // hosts the suggested-user grid.
        suggestionList.setAdapter(new SuggestionSectionAdapter());

        View discoverLoading = view.findViewById(R.id.loading);
        RecyclerView sectionList = view.findViewById(R.id.sections);
        SectionAdapter sectionAdapter = new SectionAdapter();
        // The list gets the wrapper, but DiscoverObserver below is handed the unwrapped
        // sectionAdapter.
        sectionList.setAdapter(new j.b.a.a.c_2(sectionAdapter));
        SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(new DiscoverRefreshListener(this));

        // clipSections feeds the section list, challenges goes to ChallengesObserver, and
        // loadState, the same value onResume checks, only reaches ChallengeStateLogger.
        viewModel.clipSections.observe(getViewLifecycleOwner(), new DiscoverObserver(sectionAdapter));
        viewModel.clipLoadState.observe(getViewLifecycleOwner(), new RefreshStateObserver(swipe, discoverLoading));
        viewModel.challenges.observe(getViewLifecycleOwner(), new ChallengesObserver(this));
        viewModel.loadState.observe(getViewLifecycleOwner(), ChallengeStateLogger.INSTANCE);

        // The banner is added only when an ad was found and createView returns a view, and
        // otherwise the banner layout is left untouched.
        if (bannerAd != null) {
            View banner = bannerAd.createView(requireContext());
            if (banner != null) {
                LinearLayout bannerLayout = view.findViewById(R.id.banner);
                // Clearing first keeps a repeated onViewCreated with the same bannerAd from stacking
                // a second banner.
                bannerLayout.removeAllViews();
                bannerLayout.addView(banner);
            }
        }
    }

    /**
     * Runs on every return to the fragment, so loadState decides whether a request is sent: IDLE
     * or any state other than LOADING and LOADED starts one, while LOADED returns at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (viewModel.loadState.getValue() == LoadState.LOADED || viewModel.loadState.getValue() == LoadState.LOADING) {
            return;
        }
        // Set to LOADING before the call so a second onResume during the request returns early instead
        // of sending a duplicate.
        viewModel.loadState.postValue(LoadState.LOADING);
        // enqueue returns immediately, and the response reaches ChallengesCallback, which holds
        // this fragment, later on.
        MainApplication.serviceRegistry.get(ApiService.class).getChallenges().enqueue(new ChallengesCallback(this));
    }

    /**
     * As a ViewModel it outlives configuration changes, so the lists and states built in the
     * constructor are shared by every view the fragment creates instead of being rebuilt.
     */
    public static class DiscoverViewModel extends ViewModel {

        /**
         * Paged suggested users, observed by each bound suggestion row.
         */
        public final LiveData<PagedList<User>> users;
        public final LiveData<LoadState> clipLoadState;
        /**
         * State of the challenge request, starting at IDLE. onResume writes it and also uses it as
         * a gate.
         */
        public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);
        /**
         * Kept as a public field, and its sourceLiveData is the input for clipLoadState.
         */
        public final ClipRepository.ClipFactory clipDataSource;
        public final LiveData<PagedList<ClipSection>> clipSections;
        /**
         * Starts without a value, so ChallengesObserver is not called until a list is set.
         */
        public final MutableLiveData<List<Challenge>> challenges = new MutableLiveData<>();

        /**
         * Both paged lists use the same settings: pages of 15, a prefetch once 15 items from the
         * end, placeholders on, a first load of 45 (three pages) and no limit on held items.
         */
        public DiscoverViewModel() {

            // LOAD USERS
            PagedList.Config config = new PagedList.Config(15, 15, true, 15 * 3, Integer.MAX_VALUE);
            UserRepository.UserFactory factory = new UserRepository.UserFactory();
            Transformations.switchMap(factory.sourceLiveData, UserLoadStateMapper.INSTANCE);
            // The builder asks factory for a new data source on each load and after invalidation,
            // and emits a new PagedList each time.
            users = new LivePagedListBuilder<>(factory, config).build();

            // A fresh Config with the same values as the user list's.
            config = new PagedList.Config(15, 15, true, 15 * 3, Integer.MAX_VALUE);
            clipDataSource = new ClipRepository.ClipFactory();
            // The clip factory's source state is mapped through ClipLoadStateMapper. onViewCreated uses the
            // result to drive the swipe refresh and the loading view.
            clipLoadState = Transformations.switchMap(clipDataSource.sourceLiveData, ClipLoadStateMapper.INSTANCE);
            clipSections = new LivePagedListBuilder<>(clipDataSource, config).build();
        }

    }

    /**
     * One section row. clipsPagedList and sectionLoadState are replaced every time the row is
     * bound.
     */
    public class SectionHolder extends RecyclerView.ViewHolder {

        public TextView title, seeAll;
        public RecyclerView clipsList;
        public LiveData<PagedList<Clip>> clipsPagedList;
        public ProgressBar loadingBar;
        public LiveData<LoadState> sectionLoadState;

        public SectionHolder(View view) {
            super(view);

            this.title = view.findViewById(R.id.title);
            this.seeAll = view.findViewById(R.id.all);
            this.clipsList = view.findViewById(R.id.clips);
            this.loadingBar = view.findViewById(R.id.loading);

            requireContext();
            LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.HORIZONTAL, false);
            this.clipsList.setLayoutManager(layoutManager);
            // Mode 1 is this helper's horizontal mode, matching the sideways clip list.
            OverScrollDecoratorHelper.setUpOverScroll(this.clipsList, 1);
        }
    }

    /**
     * Pages ClipSection items and builds a full clip row, with its own data source, for each bound
     * section.
     */
    public class SectionAdapter extends PagedListAdapter<ClipSection, SectionHolder> {

        public final DiscoverFragment outer = DiscoverFragment.this;

        public SectionAdapter() {
            super(new KeyedDiffCallback<>(ClipSectionIdExtractor.INSTANCE));
        }

        @NonNull
        @Override
        public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireContext()).inflate(R.layout.item_discover_section, parent, false);
            return new SectionHolder(view);
        }

        /**
         * Binding a recycled holder replaces its clip adapter, data source and both LiveData
         * fields with new ones for the section at this position.
         */
        @Override
        public void onBindViewHolder(@NonNull SectionHolder holder, int position) {
            ClipSection section = getItem(position);

            holder.seeAll.setOnClickListener(new DiscoverSectionClickListener(this, section));

            holder.title.setOnClickListener(new DiscoverSectionTapListener(this, section));
            holder.title.setText(section.name);

            ClipAdapter clipAdapter = new ClipAdapter();
            holder.clipsList.setAdapter(new j.b.a.a.b(clipAdapter));
            // Same paging values as the view model's lists, with the first load written out as 45.
            PagedList.Config config = new PagedList.Config(15, 15, true, 45, Integer.MAX_VALUE);
            ArrayList<Integer> sections = new ArrayList<>();
            sections.add(section.id);
            Bundle bundle = new Bundle();
            bundle.putIntegerArrayList("sections", sections);
            ClipListRepository.ClipSourceFactory dataSource = new ClipListRepository.ClipSourceFactory(bundle);
            // DiscoverSectionStateMapper is given the holder, so the mapped state is tied to this row.
            holder.sectionLoadState = Transformations.switchMap(dataSource.sourceLiveData, new DiscoverSectionStateMapper(holder));
            holder.sectionLoadState.observe(getViewLifecycleOwner(), new DiscoverLoadingObserver(holder));
            // Built from the same factory whose sourceLiveData sectionLoadState follows, so the
            // row's state and list come from one source.
            holder.clipsPagedList = new LivePagedListBuilder<>(dataSource, config).build();
            // DiscoverListObserver is handed the unwrapped clipAdapter, not the wrapper set on
            // clipsList.
            holder.clipsPagedList.observe(getViewLifecycleOwner(), new DiscoverListObserver(clipAdapter));
        }
    }

    public class SuggestionSectionHolder extends RecyclerView.ViewHolder {

        public RecyclerView suggestionsList;

        public SuggestionSectionHolder(View v) {
            super(v);
            this.suggestionsList = v.findViewById(R.id.suggestions);
        }
    }

    /**
     * Hosts the suggested-user grid as the single item of the outer suggestion list.
     */
    public class SuggestionSectionAdapter extends RecyclerView.Adapter<SuggestionSectionHolder> {

        @NonNull
        @Override
        public SuggestionSectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireContext()).inflate(R.layout.item_suggestionsection, parent, false);
            return new SuggestionSectionHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SuggestionSectionHolder holder, int position) {
            // Each bind creates a new TopKalaakarAdapter and adds a new observer on
            // viewModel.users.
            TopKalaakarAdapter topKalaakarAdapter = new TopKalaakarAdapter();
            holder.suggestionsList.setAdapter(new j.b.a.a.c_2(topKalaakarAdapter));
            // Horizontal with a span count of 2, so the grid has two rows and fills column by
            // column as it scrolls sideways.
            holder.suggestionsList.setLayoutManager(new GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false));

            // Every bound grid observes the one users list in DiscoverViewModel, so it shows the
            // users already paged there.
            viewModel.users.observe(getViewLifecycleOwner(), new TopKalaakarListObserver(topKalaakarAdapter));
        }

        @Override
        public int getItemCount() {
            // Fixed at one, whether or not any users have loaded.
            return 1;
        }
    }

    public static class ClipHolder extends RecyclerView.ViewHolder {

        public ImageView previewImage;
        public TextView viewsText;

        public ClipHolder(View v) {
            super(v);

            this.previewImage = v.findViewById(R.id.preview);
            this.viewsText = v.findViewById(R.id.views);
        }
    }

    /**
     * Binds clip cells for one section row: the view count and an animated preview, with a still
     * screenshot shown while it loads.
     */
    public class ClipAdapter extends PagedListAdapter<Clip, ClipHolder> {

        public final DiscoverFragment discoverFragment = DiscoverFragment.this;

        public ClipAdapter() {
            super(new KeyedDiffCallback<>(ClipIdExtractor.INSTANCE));
        }

        @NonNull
        @Override
        public ClipHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireContext()).inflate(R.layout.item_clip_discover, parent, false);
            return new ClipHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ClipHolder holder, int position) {
            Clip item = getItem(position);

            // CountFormatter turns the raw view count into the text shown.
            holder.viewsText.setText(CountFormatter.format(item.viewsCount));

            // The preview is requested as a GIF and drawn into previewImage, with the placeholder
            // drawable shown until an image arrives.
            RequestBuilder request = Glide.with(requireContext()).asGif();
            request.load(item.preview);
            RequestBuilder thumb = (RequestBuilder) Glide.with(requireContext()).load(item.screenshot)
                    .set(DownsampleStrategy.OPTION, new f.e.a.l.w.c.i_2());
            // the screenshot is shown as thumbnail while the preview loads
            request.thumbnailBuilder = thumb;
            BaseRequestOptions options = new RequestOptions().placeholder(R.drawable.placeholder);
            // The same set(DownsampleStrategy.OPTION, i_2) arguments are passed to both the thumbnail and
            // the main request.
            request.apply(options.set(DownsampleStrategy.OPTION, new f.e.a.l.w.c.i_2())).into(holder.previewImage);
            // The click listener gets this adapter and the clip bound here.
            holder.itemView.setOnClickListener(new ClipClickListener(this, item));
        }
    }

    public static class TopKalaakarHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView photo;
        public TextView name, username;
        public ImageView verifiedBadge;
        public NeumorphCardView kalaakarCard;
        public ImageButton followButton;

        public TopKalaakarHolder(@NonNull View itemView) {
            super(itemView);

            this.photo = itemView.findViewById(R.id.photo);
            this.name = itemView.findViewById(R.id.name);
            this.username = itemView.findViewById(R.id.username);
            this.verifiedBadge = itemView.findViewById(R.id.verified);
            this.followButton = itemView.findViewById(R.id.follow);
            this.kalaakarCard = itemView.findViewById(R.id.kalaakarHolder);
        }
    }

    public class TopKalaakarAdapter extends PagedListAdapter<User, TopKalaakarHolder> {

        public final DiscoverFragment fragment = DiscoverFragment.this;

        public TopKalaakarAdapter() {
            super(new KeyedDiffCallback<>(TopKalaakarKeyExtractor.INSTANCE));
        }

        @NonNull
        @Override
        public TopKalaakarHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireContext()).inflate(R.layout.item_topkalaakar, parent, false);
            return new TopKalaakarHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TopKalaakarHolder holder, int position) {
            User user = getItem(position);

            // TextUtils.isEmpty is true for both null and "", so either one falls back to the
            // bundled avatar.
            if (TextUtils.isEmpty(user.photo)) {
                holder.photo.setActualImageResource(R.drawable.ic_user_avatar);
            } else {
                holder.photo.setImageURI(user.photo);
            }

            // The current user's own card is marked as followed, which hides the follow button
            // below. The flag is written into the User object that the paged list holds.
            if (user.me) {
                user.followed = true;
                holder.itemView.invalidate();
            }

            holder.name.setText(user.name);
            // Prefixes the username with @, so a username abc shows as @abc.
            holder.username.setText(new StringBuilder().append('@').append(user.username).toString());
            holder.verifiedBadge.setVisibility(user.verified ? View.VISIBLE : View.GONE);
            holder.followButton.setOnClickListener(new TopKalaakarFollowClickListener(user));

            // The follow button shows only for users who are not followed yet.
            if (user.followed) {
                holder.followButton.setVisibility(View.GONE);
            } else {
                holder.followButton.setVisibility(View.VISIBLE);
            }

            holder.kalaakarCard.setOnClickListener(new UserClickListener(this, user));

            // Both arrays are indexed by adapter position, starting over at the first entry once
            // the position passes the end of a palette.
            List<String> colors = Arrays.asList(getResources().getStringArray(R.array.colors_palette));
            List<String> darkerShadowColor = Arrays.asList(getResources().getStringArray(R.array.color_shadow));
            // For example, with a five-entry palette, position 7 takes entry 7 % 5 = 2.
            holder.kalaakarCard.setBackgroundColor(Color.parseColor(colors.get(position % colors.size())));
            holder.kalaakarCard.setShadowColorDark(Color.parseColor(darkerShadowColor.get(position % darkerShadowColor.size())));
        }
    }

    /**
     * One page per challenge. The list is stored as given, not copied, and getItemCount reads its
     * current size.
     */
    public static class ChallengePagerAdapter extends FragmentStateAdapter {

        public final List<Challenge> challenges;

        public ChallengePagerAdapter(Fragment f, List<Challenge> challenges) {
            super(f);
            this.challenges = challenges;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // position must lie in 0 to getItemCount() - 1. Each page gets its own ChallengeFragment
            // carrying the challenge under "challenge".
            Challenge challenge = challenges.get(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable("challenge", challenge);
            ChallengeFragment fragment = new ChallengeFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return challenges.size();
        }
    }
}
