/*
 * Shows a profile screen, either the signed-in account when no positive "user" argument is given,
 * or another user by id. onCreate maps the id to null for the own profile. That null then decides
 * which header buttons and action row are visible and which API call onResume makes. onResume
 * fetches the user through ApiService with ProfileUserLoadCallback when none is held, when the
 * activity flags a profile change, and only while no load is running. The two LiveData in
 * ProfileViewModel feed ProfileStateObserver and ProfileHeaderObserver. setupTabs builds a pager
 * of grids: four tabs on the signed-in user's own profile and one for anyone else.
 */
package com.pridafen.app.fragments;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.MainApplication;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.User;
import com.pridafen.app.data.models.Wrappers;
import com.pridafen.app.ChatOpenEvent;
import com.project.app.FollowEvent;
import app.network.ApiService;
import app.ui.list.LoadState;
import app.listeners2.AvatarShareClickListener;
import app.listeners2.DialogCancelListener;
import app.listeners2.DraftGridFragment;
import app.listeners2.FollowClickListener;
import app.listeners2.ProfileMessageClickListener;
import app.listeners2.ProfileFollowersClickListener;
import app.listeners2.ProfileHeaderObserver;
import app.listeners2.ProfileUserLoadCallback;
import app.listeners2.ProfileBackClickListener;
import app.listeners2.ProfileShowSettingsClickListener;
import app.listeners2.ProfileStateObserver;
import app.listeners2.ProfileFollowingClickListener;
import app.listeners2.ProfileUnblockConfirmListener;
import app.listeners2.ShareClickListener;
import app.core.common.util.MentionText;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Response;

public class ProfileFragment extends Fragment implements MentionText.MentionListener {

  /**
   * Default for getInt, so a missing "user" argument reads as 0, which onCreate then turns into
   * null, the own-profile case.
   */
  public static final int NO_USER_ID = 0;

  public MainActivity.MainViewModel activityViewModel;
  public ProfileViewModel viewModel;
  /**
   * Null means the signed-in user's own profile, otherwise the id of the profile shown; set once
   * in onCreate and read by view setup and onResume.
   */
  public Integer userId;
  public ReadMoreTextView bioView;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requireArguments throws IllegalStateException when the fragment has no arguments, so a
    // Bundle must always be passed, even for the own profile.
    Bundle args = requireArguments();
    userId = args.getInt("user", NO_USER_ID);
    // Zero and negative ids both mean no user was given; for example, getInt returning 0 for a
    // missing key ends here as null.
    if (userId <= 0) {
      userId = null;
    }
    // The profile view model is scoped to this fragment, so the loaded user and load state outlive
    // view recreation. activityViewModel is shared through the activity and carries the
    // profileChanged flag that onResume reads.
    viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
    activityViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_profile, container, false);
    bioView = view.findViewById(R.id.bio);

    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    View backButton = view.findViewById(R.id.header_back);
    backButton.setOnClickListener(new ProfileBackClickListener(this));
    // Back is offered only when viewing another user; the settings button below is the mirror
    // case, shown only on the own profile.
    backButton.setVisibility(userId == null ? View.GONE : View.VISIBLE);

    TextView headerTitle = view.findViewById(R.id.header_title);
    headerTitle.setText(R.string.profile_label);

    ImageButton headerMoreButton = view.findViewById(R.id.header_more);
    headerMoreButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_settings));
    headerMoreButton.setOnClickListener(new ProfileShowSettingsClickListener(this));
    headerMoreButton.setVisibility(userId != null ? View.GONE : View.VISIBLE);

    SimpleDraweeView avatarView = view.findViewById(R.id.photo);
    avatarView.setOnClickListener(new AvatarShareClickListener(this));

    View actions = view.findViewById(R.id.actions);
    // The follow and chat row is shown only for someone else's profile, which is when userId is
    // non-null.
    actions.setVisibility(userId != null ? View.VISIBLE : View.GONE);

    MaterialButton followBtn = view.findViewById(R.id.follow);
    followBtn.setOnClickListener(new FollowClickListener(this));

    View chatBtn = view.findViewById(R.id.chat);
    chatBtn.setOnClickListener(new ProfileMessageClickListener(this));

    FloatingActionButton shareButton = view.findViewById(R.id.shareButton);
    shareButton.setOnClickListener(new ShareClickListener(this));

    View followersCount = view.findViewById(R.id.followers_count);
    followersCount.setOnClickListener(new ProfileFollowersClickListener(this));

    View followedCount = view.findViewById(R.id.followed_count);
    followedCount.setOnClickListener(new ProfileFollowingClickListener(this));

    View loadingProgress = view.findViewById(R.id.loading);
    // Both observers are bound to the view lifecycle owner, so they are removed with the view and
    // registered afresh on the next onViewCreated rather than piling up on the retained view
    // model.
    viewModel.loadState.observe(
        getViewLifecycleOwner(), new ProfileStateObserver(this, loadingProgress));
    viewModel.userState.observe(
        getViewLifecycleOwner(),
        new ProfileHeaderObserver(this, avatarView, view, actions, followBtn));
  }

  @Override
  public void onResume() {
    super.onResume();
    ViewPager2 pager = mView.findViewById(R.id.pager);
    LoadState loadState = viewModel.loadState.getValue();
    User user = viewModel.userState.getValue();
    // A load starts when the activity flags a profile change or no user is held yet, but never
    // while the state is LOADING. For example, a resume during LOADING with a null user does
    // nothing and leaves the pending callback to finish.
    if ((activityViewModel.profileChanged || user == null) && loadState != LoadState.LOADING) {
      // Marks the load as running before enqueueing, so a later resume that sees LOADING does not
      // start a second request.
      viewModel.loadState.postValue(LoadState.LOADING);

      // The own profile uses getProfile and another user uses getUser(userId); both requests
      // report to the same callback.
      ApiService apiService = MainApplication.serviceRegistry.get(ApiService.class);
      (userId == null ? apiService.getProfile() : apiService.getUser(userId))
          .enqueue(new ProfileUserLoadCallback(this));
    } else if (user != null) {
      // Tabs are built once per view; a pager that already has an adapter is left alone, which
      // keeps the current tab.
      if (pager.getAdapter() == null) {
        setupTabs(user);
      }
    }
  }

  /**
   * Puts a ProfileTabsAdapter for user on the pager and links it to the tab strip. Icons are
   * tinted black on the selected tab and colorPrimaryDark on the others. It needs the fragment
   * view and a context, since it looks up views and calls requireContext.
   */
  public final void setupTabs(User user) {
    TabLayout tabs = mView.findViewById(R.id.tabs);
    ViewPager2 pager = mView.findViewById(R.id.pager);
    ProfileTabsAdapter adapter = new ProfileTabsAdapter(user, this);
    pager.setAdapter(adapter);

    new TabLayoutMediator(
            tabs,
            pager,
            (tab, position) -> {
              // Icon positions match the page order in ProfileTabsAdapter: 0 the clip grid, 1
              // liked, 2 saved, 3 drafts. With a single page, only case 0 is reached.
              switch (position) {
                case 0:
                  tab.setIcon(requireContext().getDrawable(R.drawable.ic_video_library));
                  break;

                case 1:
                  tab.setIcon(requireContext().getDrawable(R.drawable.ic_baseline_favorite_24));
                  break;

                case 2:
                  tab.setIcon(requireContext().getDrawable(R.drawable.ic_baseline_book_24));  /// SAVED
                  break;

                case 3:
                  tab.setIcon(requireContext().getDrawable(R.drawable.ic_baseline_warning_24));
                  break;
              }
            })
        .attach();

    // Color the first icon since by default, it's the one active
    TabLayout.Tab firstTab = tabs.getTabAt(0);
    // A missing first tab or icon throws NullPointerException here, before setColorFilter is
    // called.
    Objects.requireNonNull(firstTab);
    Drawable firstIcon = firstTab.icon;
    Objects.requireNonNull(firstIcon);
    firstIcon.setColorFilter(
        ContextCompat.getColor(requireContext(), R.color.black), PorterDuff.Mode.SRC_IN);

    // Selected and unselected tabs swap tints with SRC_IN, so only the active tab's icon shows
    // black.
    TabLayout.OnTabSelectedListener tabListener =
        new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabReselected(TabLayout.Tab tab) {}

          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            tab.icon.setColorFilter(
                ContextCompat.getColor(
                    ProfileFragment.this.getContext(), R.color.black),
                PorterDuff.Mode.SRC_IN);
          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {
            tab.icon.setColorFilter(
                ContextCompat.getColor(
                    ProfileFragment.this.getContext(), R.color.colorPrimaryDark),
                PorterDuff.Mode.SRC_IN);
          }
        };
    if (!tabs.selectedListeners.contains(tabListener)) {
      tabs.selectedListeners.add(tabListener);
    }
  }

  /**
   * The mention callbacks cast the host to MainActivity, so this fragment must be hosted by
   * MainActivity; any other host throws ClassCastException.
   */
  @Override
  public void onUserClick(String username) {
    ((MainActivity) requireActivity()).openLink(username, null, false);
  }

  @Override
  public void onHashtagClick(String hashtag) {
    ArrayList<String> hashtags = new ArrayList<>();
    // Drops the leading character for the filter, e.g. "#travel" becomes "travel", while navigateToClips
    // still receives the full tag. An empty string would throw here.
    hashtags.add(hashtag.substring(1));
    Bundle args = new Bundle();
    args.putStringArrayList("hashtags", hashtags);
    ((MainActivity) requireActivity()).navigateToClips(hashtag, args);
  }

  @Override
  public void onMentionClick(String mention) {
    ((MainActivity) requireActivity()).showProfile(mention.substring(1));
  }

  /**
   * Holds the load state, starting at IDLE, and the loaded User, null until set; both outlive the
   * view, so a returning view can reuse the held user.
   */
  public static class ProfileViewModel extends ViewModel {
    public final MutableLiveData<LoadState> loadState =
        new MutableLiveData<>(LoadState.IDLE);
    public final MutableLiveData<User> userState = new MutableLiveData<>();
  }

  /**
   * Profile pages: four on the signed-in user's own profile (clips, liked, saved, drafts) and one,
   * the clip grid, for anyone else.
   */
  public static class ProfileTabsAdapter extends FragmentStateAdapter {

    public final User user;

    public ProfileTabsAdapter(User user, Fragment parent) {
      super(parent);
      this.user = user;
    }

    @Override
    public int getItemCount() {
      return user.me ? 4 : 1;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
      Bundle args = new Bundle();
      // Pages 1 and 2 only set a flag and then share the ClipGridFragment setup below; page 3
      // returns a DraftGridFragment with no arguments.
      switch (position) {
        case 1:
          args.putBoolean("liked", true);
          break;

        case 2:
          args.putBoolean("saved", true);
          break;

        case 3:
          return new DraftGridFragment();

        case 0:
        default:
          // Another user's grid is keyed by id, the own grid by the "mine" flag. For example,
          // user.me false with id 42 puts "user"=42.
          if (!user.me) {
            args.putInt("user", user.id);
          } else {
            args.putBoolean("mine", true);
          }
          break;
      }

      Fragment fragment = new ClipGridFragment();
      // The page flags are nested under "params"; the outer bundle also sets a null title and
      // turns ads off.
      Bundle arguments = new Bundle();
      arguments.putBundle("params", args);
      arguments.putString("title", null);
      arguments.putBoolean("ads", false);
      fragment.setArguments(arguments);
      return fragment;
    }
  }

  /**
   * Navigates with a FollowEvent that carries the loaded user's id and the following flag as
   * given.
   */
  public final void showFollowers(boolean following) {
    User user = viewModel.userState.getValue();
    // Before the user has loaded, a tap opens nothing.
    if (user != null) {
      ((MainActivity) requireActivity())
          .getNavController()
          .navigate(new FollowEvent(
                  user.id,
                  following,
                  null));
    }
  }

  /**
   * Opens a chat with the loaded user. It does nothing when no user is loaded, shows the
   * message_blocked toast when user.blocked is set, and asks for unblock confirmation when
   * user.blocking is set. Otherwise it asks the server to create a thread while a spinner runs.
   */
  public final void openDirectMessage() {
    final User user = viewModel.userState.getValue();
    if (user == null) return;
    if (user.blocked) {
      Toast.makeText(requireContext(), R.string.message_blocked, Toast.LENGTH_SHORT).show();
      return;
    }

    if (user.blocking) {
      new MaterialAlertDialogBuilder(requireContext())
          .setMessage(R.string.confirmation_unblock_user)
          .setNegativeButton(R.string.cancel_button, DialogCancelListener.INSTANCE)
          .setPositiveButton(R.string.yes_button, new ProfileUnblockConfirmListener(this))
          .show();
      // The chat opens once the unblock is confirmed and done (UserUnblockCallback).
      return;
    }

    final KProgressHUD progress = new KProgressHUD(requireActivity());
    progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
    progress.setLabel(r0(R.string.progress_title));
    // Not cancellable, so the spinner cannot be dismissed and the chat requested again while
    // createThread is pending; only the callbacks below dismiss it.
    progress.setCancellable(false);
    progress.show();

    MainApplication.serviceRegistry.get(ApiService.class)
        .createThread(user.id)
        .enqueue(
            new retrofit2.Callback<Wrappers.Single<com.pridafen.app.data.models.Thread>>() {

              @Override
              public void onResponse(
                  retrofit2.Call<Wrappers.Single<com.pridafen.app.data.models.Thread>> call,
                  Response<Wrappers.Single<com.pridafen.app.data.models.Thread>> response) {
                // The chat is opened only when the response is successful, with the username
                // prefixed by "@". progress.dismiss() runs on both callback paths, so the spinner
                // started above is closed whatever the outcome.
                if (response != null && response.isSuccessful()) {
                  // Relies on a successful reply carrying a body with a Thread and its user, whose
                  // id and verified flag go into ChatOpenEvent.
                  com.pridafen.app.data.models.Thread thread = response.body().data;
                  ((MainActivity) ProfileFragment.this.requireActivity())
                      .getNavController()
                      .navigate(
                          new ChatOpenEvent(
                              "@" + user.username,
                              thread.id,
                              thread.user.verified,
                              null));
                }
                progress.dismiss();
              }

              @Override
              public void onFailure(
                  retrofit2.Call<Wrappers.Single<com.pridafen.app.data.models.Thread>> call, Throwable t) {
                progress.dismiss();
              }

            });
  }
}
