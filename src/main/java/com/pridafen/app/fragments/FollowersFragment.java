/*
 * Shows a paged list of users tied to one user id, either the users it follows or its followers,
 * chosen by the "following" argument. onCreate reads the "user" and "following" arguments, gets or
 * creates a FollowersViewModel built from them, and fetches the activity-wide MainViewModel.
 * onViewCreated sets the header and empty-state text for that mode, attaches the adapter, and
 * observes the paged users and their load state. Each row reads activityViewModel to decide
 * whether its follow button appears.
 */
package com.pridafen.app.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.User;

import app.base.core.data.FollowersRepository;
import app.ui.list.KeyedDiffCallback;
import app.ui.list.LoadState;
import app.listeners2.FollowUserClickListener;
import app.base.core.ui.FollowersLoadStateMapper;
import app.listeners2.FollowersNavClickListener;
import app.listeners2.FollowersObserver;
import app.listeners2.FollowersProfileClickListener;
import app.listeners2.FollowersStateObserver;
import app.listeners2.UserIdSelector;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class FollowersFragment extends Fragment {

    /**
     * Scoped to the activity, so it is shared with it. Rows read its loggedIn flag.
     */
    public MainActivity.MainViewModel activityViewModel;

    public FollowersViewModel viewModel;

    /**
     * True when listing whom the user follows and false for followers. Set once from the arguments
     * in onCreate.
     */
    public boolean following;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set. A missing "user" reads as 0 and a
        // missing "following" as false.
        int userId = requireArguments().getInt("user");
        following = requireArguments().getBoolean("following");
        ViewModelProvider.Factory factory = new FollowersViewModel.FollowersViewModelFactory(userId, following);
        // The steps below do what ViewModelProvider.get does: look up a model under a key made
        // from the class's canonical name, reuse it when it has the right type, and otherwise
        // create and store one.
        ViewModelStore store = getViewModelStore();
        String canonicalName = FollowersViewModel.class.getCanonicalName();
        // getCanonicalName is null for local and anonymous classes, so no key could be formed.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // For example, the key becomes this prefix followed by
        // com.pridafen.app.fragments.FollowersFragment.FollowersViewModel.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = store.mMap.get(key);
        // A stored model, for example after a configuration change, is reused and keeps the userId
        // and following it was built with. The requery hook runs only for an OnRequeryFactory,
        // which FollowersViewModelFactory is not.
        if (FollowersViewModel.class.isInstance(model)) {
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(model);
            }
        } else {
            // FollowersViewModelFactory is a plain Factory, so this takes the create(Class)
            // branch.
            model = factory instanceof ViewModelProvider.KeyedFactory
                    ? ((ViewModelProvider.KeyedFactory) factory).create(key, FollowersViewModel.class)
                    : factory.create(FollowersViewModel.class);
            // previous is non-null only when the key held a model of another class. That model is
            // given onCleared() once it is displaced.
            ViewModel previous = store.mMap.put(key, model);
            if (previous != null) {
                previous.onCleared();
            }
        }
        // The cast holds because both branches leave a FollowersViewModel in model.
        viewModel = (FollowersViewModel) model;
        activityViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_followers, container, false);
    }

    /**
     * The header title and the empty-state text both switch on following, so the two always name
     * the same list.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        TextView headerTitle = view.findViewById(R.id.header_title);
        headerTitle.setText(following ? R.string.following_label : R.string.followers_label);

        view.findViewById(R.id.header_back).setOnClickListener(new FollowersNavClickListener(this));

        view.findViewById(R.id.header_more).setVisibility(View.GONE);

        FollowersAdapter followersAdapter = new FollowersAdapter();
        RecyclerView followerList = view.findViewById(R.id.followers);
        // FollowersObserver below is handed the unwrapped followersAdapter, not the wrapper on the
        // list.
        followerList.setAdapter(new j.b.a.a.c_2(followersAdapter));
        followerList.addItemDecoration(new DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL));
        // Mode 0 is this helper's vertical mode, matching the vertical divider.
        OverScrollDecoratorHelper.setUpOverScroll(followerList, 0);
        viewModel.users.observe(getViewLifecycleOwner(), new FollowersObserver(followersAdapter));

        TextView empty = view.findViewById(R.id.empty);
        empty.setText(following ? R.string.empty_followings : R.string.empty_followers);
        View loading = view.findViewById(R.id.loading);
        // The state observer is given the fragment plus the empty and loading views.
        viewModel.loadState.observe(getViewLifecycleOwner(), new FollowersStateObserver(this, empty, loading));
    }

    /**
     * Has no no-argument constructor, so it has to be created through FollowersViewModelFactory.
     */
    public static class FollowersViewModel extends ViewModel {

        public final LiveData<PagedList<User>> users;
        public final LiveData<LoadState> loadState;

        public FollowersViewModel(int userId, boolean following) {
            // Pages of 15, a prefetch 15 items from the end, placeholders on, a first load of 45
            // and no size limit.
            PagedList.Config config = new PagedList.Config(15, 15, true, 15 * 3, Integer.MAX_VALUE);
            FollowersRepository.FollowersFactory factory = new FollowersRepository.FollowersFactory(userId, following);
            // The factory's source state is mapped through FollowersLoadStateMapper. onViewCreated observes
            // the result.
            loadState = Transformations.switchMap(factory.sourceLiveData, FollowersLoadStateMapper.INSTANCE);
            users = new LivePagedListBuilder<>(factory, config).build();
        }

        /**
         * Passes the same userId and following into every model it creates. It ignores modelClass
         * and returns a FollowersViewModel each time.
         */
        public static class FollowersViewModelFactory implements ViewModelProvider.Factory {

            public final int userId;
            public final boolean following;

            public FollowersViewModelFactory(int userId, boolean following) {
                this.userId = userId;
                this.following = following;
            }

            @SuppressWarnings("unchecked")
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new FollowersViewModel(userId, following);
            }
        }
    }

    public static class UserHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView photo;
        public TextView name, username;
        public ImageView verifiedBadge;
        public Button followButton;

        public UserHolder(@NonNull View v) {
            super(v);

            photo = v.findViewById(R.id.photo);
            name = v.findViewById(R.id.name);
            username = v.findViewById(R.id.username);
            verifiedBadge = v.findViewById(R.id.verified);
            followButton = v.findViewById(R.id.follow);
        }
    }

    public class FollowersAdapter extends PagedListAdapter<User, UserHolder> {

        public final FollowersFragment fragment = FollowersFragment.this;

        public FollowersAdapter() {
            super(new KeyedDiffCallback<>(UserIdSelector.INSTANCE));
        }

        @NonNull
        @Override
        public UserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(requireContext()).inflate(R.layout.item_user, parent, false);
            return new UserHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull UserHolder holder, int position) {
            User user = getItem(position);

            // Both null and "" fall back to the bundled avatar.
            if (TextUtils.isEmpty(user.photo)) {
                holder.photo.setActualImageResource(R.drawable.ic_user_avatar);
            } else {
                holder.photo.setImageURI(user.photo);
            }

            holder.name.setText(user.name);
            holder.username.setText(new StringBuilder().append('@').append(user.username).toString());
            holder.verifiedBadge.setVisibility(user.verified ? View.VISIBLE : View.GONE);
            // The listener is attached even when the button ends up hidden below.
            holder.followButton.setOnClickListener(new FollowUserClickListener(this, user));

            // For example, a logged-in viewer sees the button on another user not yet followed.
            // Being logged out, the viewer's own row, or an already followed user hides it.
            boolean shouldFollow = activityViewModel.loggedIn && !user.me && !user.followed;
            holder.followButton.setVisibility(shouldFollow ? View.VISIBLE : View.GONE);

            // A tap on the row goes to FollowersProfileClickListener with this adapter and the
            // user.
            holder.itemView.setOnClickListener(new FollowersProfileClickListener(this, user));
        }
    }

}
