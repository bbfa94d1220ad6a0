/*
 * Shows a paged, refreshable news list with a horizontal row of section chips, plus optional
 * banner, interstitial and native ads that AdFactory looks up for the "news" place. onCreate
 * creates each ad that has a configuration, takes the native ad's interval as the page size, and
 * gets a NewsViewModel with that size from the fragment's store. onViewCreated wires the article
 * and section adapters to the view model's paged LiveData, and passes load state, selection and
 * refresh to listener classes. Article taps go through handleArticleClick, which counts clicks in
 * the view model and sometimes shows the interstitial instead of opening the link.
 */
package com.pridafen.app.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ads.util.AdFactory;
import com.bumptech.glide.Glide;
import com.google.android.material.chip.Chip;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Advertisement;
import com.pridafen.app.data.models.Article;
import com.pridafen.app.data.models.ArticleSection;
import app.ui.list.KeyedDiffCallback;
import app.ui.list.LoadState;
import app.base.core.ads.BannerAd;
import com.pridafen.app.media.InterstitialAd;
import com.pridafen.app.media.nativeads.NativeAd;
import com.pridafen.app.network.articles.ArticleSourceFactory;
import com.pridafen.app.network.sections.SectionSourceFactory;

import app.listeners2.ArticleCardClickListener;
import app.listeners2.ArticleClickListener;
import app.listeners2.ArticleSectionIdMapper;
import app.listeners2.ArticleStateMapper;
import app.listeners2.ArticleImageClickListener;
import app.listeners2.ArticleIdSelector;
import app.listeners2.ArticleSectionCheckListener;
import app.listeners2.NewsListObserver;
import app.listeners2.NewsPagedObserver;
import app.listeners2.NewsPagingObserver;
import app.listeners2.NewsRefreshListener;
import app.listeners2.NewsStateObserver;
import app.listeners2.ArticleSectionStateMapper;

import java.util.ArrayList;
import java.util.List;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class NewsFragment extends Fragment {
    /**
     * Set in onCreate and read by both adapters and handleArticleClick, so onCreate must run
     * before any bind or click.
     */
    public NewsViewModel viewModel;

    /**
     * Null unless a native ad configuration was found and createNativeAd returned an ad;
     * onBindViewHolder uses it for ad rows.
     */
    public NativeAd nativeAd;
    public BannerAd bannerAd;
    public InterstitialAd interstitialAd;

    /**
     * Takes the fragment as a parameter, so any code holding a NewsFragment reference can call it.
     */
    public static void handleArticleClick(NewsFragment fragment, Article article) {
        boolean showInterstitial = false;

        if (fragment.interstitialAd != null) {
            // The count is checked before it is raised. Example with interval 3: taps 1 to 3 raise
            // clickCount to 3 and open links. Tap 4 finds 3 >= 3, resets to 0, shows the ad and
            // ends at 1, so tap 7 shows the next ad. With interval 0, every tap shows the ad.
            if (fragment.viewModel.clickCount >= fragment.interstitialAd.advertisement.getInterval()) {
                fragment.viewModel.clickCount = 0;
                showInterstitial = true;
            }

            // Counted whether or not the ad is shown; with no interstitial the count never moves.
            fragment.viewModel.clickCount += 1;
        }

        // When the ad is shown, the article link is not opened here; only the Runnable that show
        // returns, if any, is run.
        if (showInterstitial) {
            Runnable afterClick = fragment.interstitialAd.show(fragment.requireContext());
            if (afterClick != null) {
                afterClick.run();
            }
        } else {
            ((MainActivity) fragment.requireActivity()).openLink(article.link, article.title, true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each ad kind is looked up separately; a null lookup leaves that ad field null and that
        // ad off.
        Advertisement bannerAdvertisement = AdFactory.find("news", "banner");
        if (bannerAdvertisement != null) {
            bannerAd = new BannerAd(bannerAdvertisement);
        }

        Advertisement interstitialAdvertisement = AdFactory.find("news", "interstitial");
        if (interstitialAdvertisement != null) {
            interstitialAd = new InterstitialAd(interstitialAdvertisement);
        }

        // Page size used when there is no native ad.
        int pageSize = 15;

        Advertisement nativeAdvertisement = AdFactory.find("news", "native");
        if (nativeAdvertisement != null) {
            // nativeAd may still be null after this, which leaves the page size at 15 and showAds
            // false.
            nativeAd = AdFactory.createNativeAd(requireContext(), nativeAdvertisement, 5);

            if (nativeAd != null) {
                // The ad interval becomes the page size; an interval below 1 makes the
                // NewsViewModel constructor throw.
                pageSize = nativeAd.advertisement.getInterval();
            }
        }

        // showAds is true only when a native ad object exists, which the ad rows bound below
        // depend on.
        NewsViewModel.Factory viewModelFactory = new NewsViewModel.Factory(nativeAd != null, pageSize);

        // Look up the view model in this fragment's store, creating it when missing
        ViewModelStore store = getViewModelStore();
        String canonicalName = NewsViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key format ViewModelProvider.get uses by default. An existing model is reused and
        // keeps the showAds and page size it was built with, even if the ad lookups above now give
        // other values.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = store.mMap.get(key);
        if (NewsViewModel.class.isInstance(model)) {
            // NewsViewModel.Factory extends neither OnRequeryFactory nor KeyedFactory, so these
            // checks fail and the model comes from create(Class).
            if ((Object) viewModelFactory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) (Object) viewModelFactory).onRequery(model);
            }
        } else {
            if ((Object) viewModelFactory instanceof ViewModelProvider.KeyedFactory) {
                model = ((ViewModelProvider.KeyedFactory) (Object) viewModelFactory).create(key, NewsViewModel.class);
            } else {
                model = viewModelFactory.create(NewsViewModel.class);
            }
            // Any displaced object gets onCleared() called on it after the put.
            ViewModel oldModel = store.mMap.put(key, model);
            if (oldModel != null) {
                oldModel.onCleared();
            }
        }
        // Either branch leaves a NewsViewModel in model, so the cast holds.
        viewModel = (NewsViewModel) model;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The back and more buttons are made INVISIBLE rather than GONE, so they keep their space
        // in the header.
        view.findViewById(R.id.header_back).setVisibility(View.INVISIBLE);

        TextView titleView = view.findViewById(R.id.header_title);
        titleView.setText(R.string.news_label);

        view.findViewById(R.id.header_more).setVisibility(View.INVISIBLE);

        RecyclerView articlesView = view.findViewById(R.id.articles);
        ArticleAdapter articleAdapter = new ArticleAdapter();
        articlesView.setAdapter(new j.b.a.a.c_2(articleAdapter));

        // Each PagedList of articles reaches NewsPagedObserver together with the article adapter.
        viewModel.articles.observe(getViewLifecycleOwner(), new NewsPagedObserver(articleAdapter));

        SwipeRefreshLayout swipeView = view.findViewById(R.id.swipe);
        // Pull-to-refresh goes to NewsRefreshListener, which gets the fragment.
        swipeView.setOnRefreshListener(new NewsRefreshListener(this));

        View emptyView = view.findViewById(R.id.empty);
        View loadingView = view.findViewById(R.id.loading1);

        // loadState follows the current article source, so this observer keeps tracking across
        // reloads; it also gets the swipe view.
        viewModel.loadState.observe(getViewLifecycleOwner(), new NewsStateObserver(this, swipeView, emptyView, loadingView));

        RecyclerView sectionsView = view.findViewById(R.id.sections);
        // Horizontal and not reversed, so position 0 sits at the start edge.
        sectionsView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));

        NewsFragment.SectionAdapter sectionAdapter = new NewsFragment.SectionAdapter();
        sectionsView.setAdapter(new j.b.a.a.b(sectionAdapter));
        // Orientation 1 is the library's horizontal constant, matching the layout manager.
        OverScrollDecoratorHelper.setUpOverScroll(sectionsView, 1);

        viewModel.sections.observe(getViewLifecycleOwner(), new NewsPagingObserver(sectionAdapter));
        // Selection changes go to NewsListObserver with the fragment; SectionAdapter reads the
        // same list when it binds chips.
        viewModel.selectedSectionIds.observe(getViewLifecycleOwner(), new NewsListObserver(this));

        // The banner is added only if a configuration was found and createView returned a view;
        // removeAllViews first clears whatever the banner container held.
        if (bannerAd != null) {
            View adView = bannerAd.createView(requireContext());

            if (adView != null) {
                LinearLayout container = view.findViewById(R.id.banner);

                container.removeAllViews();
                container.addView(adView);
            }
        }
    }

    public class ArticleAdapter extends PagedListAdapter<Article, RecyclerView.ViewHolder> {
        public final NewsFragment fragment = NewsFragment.this;

        public ArticleAdapter() {
            super(new KeyedDiffCallback<>(ArticleIdSelector.INSTANCE));
        }

        @Override
        public int getItemViewType(int position) {
            Article article = getItem(position);
            // 200 marks ad rows and 100 article rows; onCreateViewHolder picks the layout from
            // this.
            return article.ad ? 200 : 100;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder;

            LayoutInflater inflater = LayoutInflater.from(requireContext());

            // Any type other than 200 gets the article layout.
            if (viewType == 200) {
                View view = inflater.inflate(R.layout.item_native_ad, parent, false);
                holder = new AdViewHolder(view);
            } else {
                View view = inflater.inflate(R.layout.item_article, parent, false);
                holder = new ArticleViewHolder(view);
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Article article = getItem(position);

            if (article.ad) {
                AdViewHolder adHolder = (AdViewHolder) holder;

                // Dereferences nativeAd, so ad rows must only appear when a native ad exists; the
                // view model gets showAds true only in that case.
                View adView = nativeAd.createView(getLayoutInflater(), adHolder.container);
                if (adView != null) {
                    adHolder.container.removeAllViews();
                    adHolder.container.addView(adView);
                }

                // The error view shows when createView gives no view; the loading view is hidden
                // after every ad bind.
                adHolder.errorView.setVisibility(adView == null ? View.VISIBLE : View.GONE);
                adHolder.loadingView.setVisibility(View.GONE);
            } else {
                ArticleViewHolder articleHolder = (ArticleViewHolder) holder;

                // The placeholder shows until the image loads; loading into the view replaces any
                // earlier Glide request on a recycled holder's ImageView.
                Glide.with(requireContext())
                        .load(article.image)
                        .placeholder(R.drawable.placeholder)
                        .into(articleHolder.imageView);

                articleHolder.titleView.setText(article.title);
                articleHolder.snippetView.setText(article.snippet);

                // Both publisher views are set in either branch, since a recycled holder may carry
                // the other state from its previous article.
                if (TextUtils.isEmpty(article.source)) {
                    articleHolder.publisherView.setVisibility(View.GONE);
                    articleHolder.publisherContainer.setVisibility(View.GONE);
                } else {
                    articleHolder.publisherView.setText(article.source);
                    articleHolder.publisherView.setVisibility(View.VISIBLE);
                    articleHolder.publisherContainer.setVisibility(View.VISIBLE);
                }

                // Formats publishedAt relative to the current time.
                articleHolder.timeView.setText(DateUtils.getRelativeTimeSpanString(requireContext(), article.publishedAt.getTime(), true));
                // The image, title and snippet each get their own listener class, each given the
                // adapter and this article.
                articleHolder.imageView.setOnClickListener(new ArticleImageClickListener(this, article));
                articleHolder.titleView.setOnClickListener(new ArticleCardClickListener(this, article));
                articleHolder.snippetView.setOnClickListener(new ArticleClickListener(this, article));
            }
        }
    }

    /**
     * Looks up child views once per holder.
     */
    public static class ArticleViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleView;
        public TextView snippetView;
        public TextView publisherView;
        public TextView timeView;
        public View publisherContainer;

        public ArticleViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.image);
            titleView = itemView.findViewById(R.id.title);
            snippetView = itemView.findViewById(R.id.snippet);
            publisherView = itemView.findViewById(R.id.publisher);
            publisherContainer = itemView.findViewById(R.id.publisher_container);
            timeView = itemView.findViewById(R.id.when);
        }
    }

    /**
     * Holder for native ad rows: the container the ad view goes into, plus error and loading
     * views.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public View errorView;
        public View loadingView;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.container);
            errorView = itemView.findViewById(R.id.error);
            loadingView = itemView.findViewById(R.id.loading);
        }
    }

    /**
     * Raw PagedListAdapter, so getItem returns Object and is cast to ArticleSection.
     */
    public class SectionAdapter extends PagedListAdapter {
        public final NewsFragment fragment = NewsFragment.this;

        public SectionAdapter() {
            super(new KeyedDiffCallback<>(ArticleSectionIdMapper.INSTANCE));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(requireContext());

            View view = inflater.inflate(R.layout.item_article_section, parent, false);
            return new SectionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SectionViewHolder sectionHolder = (SectionViewHolder) holder;
            ArticleSection section = (ArticleSection) getItem(position);

            sectionHolder.chipView.setText(section.name);

            // Read at bind time, so each chip shows the selection as it is when that chip is
            // bound.
            List<Integer> selected = viewModel.selectedSectionIds.getValue();
            // A null selection list shows every chip unchecked. The listener of the section this
            // holder showed before is taken off first, so setChecked does not reach it.
            sectionHolder.chipView.setOnCheckedChangeListener(null);
            sectionHolder.chipView.setChecked(selected != null && selected.contains(section.id));
            sectionHolder.chipView.setOnCheckedChangeListener(new ArticleSectionCheckListener(this, section));
        }
    }

    public static class SectionViewHolder extends RecyclerView.ViewHolder {
        public Chip chipView;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);

            chipView = itemView.findViewById(R.id.chip);
            // Set once per holder so every chip can be toggled.
            chipView.setCheckable(true);
        }
    }

    /**
     * Lives in the fragment's store, so clickCount, selectedSectionIds and the paged lists survive
     * configuration changes.
     */
    public static class NewsViewModel extends ViewModel {
        public final LiveData<LoadState> loadState;

        public final LiveData<PagedList<Article>> articles;

        public final ArticleSourceFactory articleFactory;

        public final LiveData<PagedList<ArticleSection>> sections;

        public final SectionSourceFactory sectionFactory;

        /**
         * Starts as an empty list rather than null, so all chips begin unchecked.
         */
        public final MutableLiveData<List<Integer>> selectedSectionIds = new MutableLiveData<>(new ArrayList<>());

        /**
         * Interstitial click counter, read and reset by handleArticleClick.
         */
        public int clickCount = 0;

        public NewsViewModel(boolean showAds, int pageSize) {
            // Checked first, since the configs below are built from pageSize.
            if (pageSize < 1) {
                throw new IllegalArgumentException("Page size must be a positive number");
            }

            // Example: with pageSize 10 the prefetch distance is 10 and the first load asks for
            // 30; Integer.MAX_VALUE as max size means loaded pages are never dropped.
            PagedList.Config config = new PagedList.Config(pageSize, pageSize, true, pageSize * 3, Integer.MAX_VALUE);
            articleFactory = new ArticleSourceFactory(null, showAds, pageSize);
            // switchMap moves to each new article source's state, so loadState follows the source
            // that is current after a refresh.
            loadState = Transformations.switchMap(articleFactory.sourceLiveData, ArticleStateMapper.INSTANCE);
            articles = new LivePagedListBuilder<>(articleFactory, config).build();

            // Sections always page 100 at a time with a first load of 300, whatever the ad
            // interval.
            config = new PagedList.Config(100, 100, true, 100 * 3, Integer.MAX_VALUE);
            sectionFactory = new SectionSourceFactory();
            Transformations.switchMap(sectionFactory.sourceLiveData, ArticleSectionStateMapper.INSTANCE);
            // The first section PagedList is built lazily, once sections has an active observer.
            sections = new LivePagedListBuilder<>(sectionFactory, config).build();
        }

        public static class Factory implements ViewModelProvider.Factory {
            public final boolean showAds;
            public final int pageSize;

            public Factory(boolean showAds, int pageSize) {
                this.showAds = showAds;
                this.pageSize = pageSize;
            }

            /**
             * Ignores modelClass and always builds a NewsViewModel from the stored flag and page
             * size.
             */
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                //noinspection unchecked
                return (T) new NewsViewModel(showAds, pageSize);
            }
        }
    }
}
