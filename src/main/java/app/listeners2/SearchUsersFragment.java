/*
 * Shows a paged list of users matching the app-wide search query. onCreate gets the activity's
 * MainViewModel and reads the current query. It then obtains a SearchUsersViewModel for that query
 * from this fragment's store. onViewCreated wires the user list, the empty and loading views and a
 * query observer to that model, so onCreate must run first. The model builds its paged users and
 * load state from a UserSearchSourceFactory.
 */
package app.listeners2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import androidx.recyclerview.widget.RecyclerView;

import app.paging.search.UserSearchSourceFactory;
import app.ui.list.KeyedDiffCallback;
import app.ui.list.LoadState;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.User;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SearchUsersFragment extends Fragment {
    /**
     * Passed as the second argument of setUpOverScroll for the user list.
     */
    public static final int defaultPosition = 0;

    public SearchUsersViewModel viewModel;
    public MainActivity.MainViewModel mainViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this fragment shares it with the activity and reads the query
        // current at creation; later queries arrive through the observer set in onViewCreated.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
        String query = mainViewModel.searchQuery.getValue();
        // The factory captures that query, so only a newly created model uses it; a model already
        // held by a retained store keeps the query it was built with.
        ViewModelProvider.Factory factory = new SearchUsersViewModel.SearchUsersViewModelFactory(query);
        // Default-keyed view model lookup in this fragment's store, created through the factory when missing
        ViewModelStore store = getViewModelStore();
        String canonicalName = SearchUsersViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key format ViewModelProvider.get builds for a class, so a provider asking this
        // store for SearchUsersViewModel finds this instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = store.mMap.get(key);
        if (SearchUsersViewModel.class.isInstance(model)) {
            // An existing model of the right class is reused; this factory implements only
            // Factory, so onRequery is not called.
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(model);
            }
        } else {
            // A new model is created only when the key is missing or holds another class.
            // A KeyedFactory also receives the key.
            model = factory instanceof ViewModelProvider.KeyedFactory
                    ? ((ViewModelProvider.KeyedFactory) factory).create(key, SearchUsersViewModel.class)
                    : factory.create(SearchUsersViewModel.class);
            // An entry of another class under the same key is replaced, and onCleared() is called on it
            // before it is dropped.
            ViewModel previous = store.mMap.put(key, model);
            if (previous != null) {
                previous.onCleared();
            }
        }
        viewModel = (SearchUsersViewModel) model;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_search_users, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        SearchUsersFragment.UserAdapter adapter = new SearchUsersFragment.UserAdapter();
        RecyclerView userList = view.findViewById(R.id.users);
        // The paged adapter is wrapped in c_2 before being set on the list, while the users
        // observer below is given the inner adapter.
        userList.setAdapter(new j.b.a.a.c_2(adapter));
        userList.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        OverScrollDecoratorHelper.setUpOverScroll(userList, defaultPosition);
        // Observers tied to getViewLifecycleOwner stop when this view is destroyed, so a recreated
        // view does not stack duplicate observers.
        viewModel.users.observe(getViewLifecycleOwner(), new EventForwardObserver(adapter));

        TextView emptyView = view.findViewById(R.id.empty);
        View loadingView = view.findViewById(R.id.loading);
        viewModel.state.observe(getViewLifecycleOwner(), new StateVisibilityObserver(this, emptyView, loadingView));

        mainViewModel.searchQuery.observe(getViewLifecycleOwner(), new UserSearchQueryObserver(this));
    }

    /**
     * Holds one search's paging pipeline: the source factory, the paged users built from it and a
     * load state that follows the factory's current source.
     */
    public static class SearchUsersViewModel extends ViewModel {

        public final UserSearchSourceFactory sourceFactory;
        public final LiveData<LoadState> state;
        public final LiveData<PagedList<User>> users;

        public SearchUsersViewModel(String query) {
            // Pages of 15 with a prefetch distance of 15, placeholders enabled, a first load of 45
            // items and a maximum size of Integer.MAX_VALUE.
            PagedList.Config config = new PagedList.Config(15, 15, true, 15 * 3, Integer.MAX_VALUE);

            this.sourceFactory = new UserSearchSourceFactory(query);
            // state is derived from the factory's sourceLiveData through UserStateMapper, not set
            // directly.
            this.state = Transformations.switchMap(this.sourceFactory.sourceLiveData, UserStateMapper.INSTANCE);

            // The built LiveData creates a new PagedList from a fresh source each time the current
            // source is invalidated.
            users = new LivePagedListBuilder<>(this.sourceFactory, config).build();
        }

        /**
         * Lets ViewModelProvider build the model with the query, since the model has no
         * no-argument constructor.
         */
        public static class SearchUsersViewModelFactory implements ViewModelProvider.Factory {

            public final String query;

            public SearchUsersViewModelFactory(final String query) {
                this.query = query;
            }

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                // Ignores modelClass and always builds a SearchUsersViewModel, so it suits only
                // requests for that class.
                return (T) new SearchUsersViewModel(query);
            }

        }

    }

    /**
     * Non-static so rows can inflate with the enclosing fragment's requireContext().
     */
    public class UserAdapter extends PagedListAdapter {

        public final SearchUsersFragment fragment = SearchUsersFragment.this;

        public UserAdapter() {
            super(new KeyedDiffCallback<>(UserIdExtractor.INSTANCE));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(SearchUsersFragment.this.requireContext()).inflate(R.layout.item_user, parent, false);
            return new SearchUsersFragment.UserViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            SearchUsersFragment.UserViewHolder holder = (SearchUsersFragment.UserViewHolder) viewHolder;
            User user = (User) getItem(position);

            // A null or empty photo shows the bundled default avatar instead of loading a URI.
            if (TextUtils.isEmpty(user.photo)) {
                holder.photoView.setActualImageResource(R.drawable.user_photo_default);
            } else {
                holder.photoView.setImageURI(user.photo);
            }
            holder.nameView.setText(user.name);
            holder.usernameView.setText("@" + user.username);
            holder.verifiedIcon.setVisibility(user.verified ? View.VISIBLE : View.GONE);
            // The follow button from item_user is hidden on every search row.
            holder.followButton.setVisibility(View.GONE);
            // A new listener is set on each bind, so a recycled holder acts on its current user.
            holder.itemView.setOnClickListener(new ListUserClickListener(this, user));
        }

    }

    /**
     * Looks up the item_user views once per holder so that binding needs no findViewById.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView photoView;
        public TextView nameView;
        public TextView usernameView;
        public ImageView verifiedIcon;
        public View followButton;

        public UserViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.photo);
            nameView = itemView.findViewById(R.id.name);
            usernameView = itemView.findViewById(R.id.username);
            verifiedIcon = itemView.findViewById(R.id.verified);
            followButton = itemView.findViewById(R.id.follow);
        }

    }

}
