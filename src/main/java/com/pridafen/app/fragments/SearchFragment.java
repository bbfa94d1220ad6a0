/*
 * Shows a search screen with a query field, two tabs (user results and hashtag results) and an
 * optional banner ad. The query field starts with the activity view model's searchQuery, and later
 * edits reach SearchTextConsumer after a debounce. Subscriptions made for a view are kept in a
 * list and disposed in onDestroyView, so they end with that view.
 */
package com.pridafen.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding4.InitialValueObservable;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Advertisement;
import app.base.core.ads.BannerAd;
import app.listeners2.HashtagSearchFragment;
import app.listeners2.SearchBackClickListener;
import app.listeners2.SearchTextConsumer;
import app.listeners2.SearchUsersFragment;
import app.listeners2.TabTitleConfigurator;
import com.ads.util.AdFactory;
import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchFragment extends Fragment {

  /**
   * Null when AdFactory finds no search banner; the banner area is then left as inflated.
   */
  @Nullable
  public BannerAd bannerAd;

  public MainActivity.MainViewModel activityViewModel;

  /**
   * Disposables tied to the current view, filled in onViewCreated.
   */
  public final List<Disposable> subscriptions = new ArrayList<>();

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The ad is looked up once per fragment instance, so a recreated view builds its ad view from
    // the same BannerAd.
    Advertisement advertisement = AdFactory.find("search", "banner");
    if (advertisement != null) {
      bannerAd = new BannerAd(advertisement);
    }
    activityViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_search, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    view.findViewById(R.id.header_back).setOnClickListener(new SearchBackClickListener(this));
    ((TextView) view.findViewById(R.id.header_title)).setText(R.string.search_label);
    view.findViewById(R.id.header_more).setVisibility(View.GONE);

    ViewPager2 viewPager = view.findViewById(R.id.pager);
    viewPager.setAdapter(new SearchTabsAdapter(this));
    TabLayout tabLayout = view.findViewById(R.id.tabs);
    // Tab labels come from TabTitleConfigurator; TabLayoutMediator.attach throws if the pager has
    // no adapter, which is why setAdapter comes first.
    new TabLayoutMediator(tabLayout, viewPager, TabTitleConfigurator.INSTANCE)
        .attach();

    TextInputLayout queryInput = view.findViewById(R.id.q);
    // Restores the query held in the shared activity view model, so coming back to this screen
    // shows the last search text.
    queryInput.getEditText().setText(activityViewModel.searchQuery.getValue());
    InitialValueObservable<TextViewAfterTextChangeEvent> textChanges = RxTextView.afterTextChangeEvents(queryInput.getEditText());
    // Text changes reach SearchTextConsumer through a 1000 ms window. The subscription is stored
    // so onDestroyView can release it with the others.
    subscriptions.add(textChanges.new Skipped().debounce(1000L, TimeUnit.MILLISECONDS).subscribe(new SearchTextConsumer(this)));

    if (bannerAd != null) {
      View adView = bannerAd.createView(requireContext());
      if (adView != null) {
        LinearLayout bannerLayout = view.findViewById(R.id.banner);
        // Existing children are removed first, so the banner container holds only the new ad view.
        bannerLayout.removeAllViews();
        bannerLayout.addView(adView);
      }
    }
  }

  /**
   * Two fixed pages: position 1 is hashtag search, and position 0 or any other position is user
   * search.
   */
  public static class SearchTabsAdapter extends FragmentStateAdapter {

    public SearchTabsAdapter(Fragment parent) {
      super(parent);
    }

    @Override
    public int getItemCount() {
      return 2;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
      switch (position) {
        case 1:
          return new HashtagSearchFragment();

        case 0:
        default:
          return new SearchUsersFragment();
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Every subscription gets dispose() and the list is cleared, so the next view starts with an empty
    // list instead of accumulating old entries.
    for (Disposable subscription : subscriptions) {
      subscription.dispose();
    }
    subscriptions.clear();
  }
}
