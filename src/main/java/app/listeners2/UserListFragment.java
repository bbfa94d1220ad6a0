/*
 * Shows suggested users as a paged RecyclerView list. UsersViewModel builds the paged LiveData
 * from a UserRepository.UserFactory and derives a load state from whichever source that factory
 * last published. onViewCreated submits each new page list to UsersAdapter and shows or hides the
 * loading view from that state. Rows show photo, name, handle and verified badge, and open the
 * profile through ProfileClickListener.
 */
package app.listeners2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pridafen.app.R;
import com.pridafen.app.data.models.User;

import app.base.core.data.UserRepository;
import app.base.core.ui.UserLoadStateMapper;
import app.ui.list.KeyedDiffCallback;
import app.ui.list.LoadState;

/** A paged list of suggested users; a row opens the user's profile. */
public class UserListFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public UsersViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the paged list outlives the fragment's view and
        // configuration changes instead of being fetched again.
        viewModel = new ViewModelProvider(this).get(UsersViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the followers layout; onViewCreated adapts its header to this list.
        return inflater.inflate(R.layout.fragment_followers, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.suggestions_label);
        // Back and more buttons are hidden, so the header shows only the title.
        view.findViewById(R.id.header_back).setVisibility(View.GONE);
        view.findViewById(R.id.header_more).setVisibility(View.GONE);
        UsersAdapter adapter = new UsersAdapter();
        ((RecyclerView) view.findViewById(R.id.followers)).setAdapter(adapter);
        // Bound to the view's lifecycle, so these observers are dropped when the view is destroyed
        // while the fragment lives on.
        viewModel.users.observe(getViewLifecycleOwner(), adapter::submitList);
        View loading = view.findViewById(R.id.loading);
        // Only LOADING shows the spinner; LOADED, ERROR and a state not yet set (null) all hide
        // it.
        viewModel.loadState.observe(getViewLifecycleOwner(), state -> loading.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE));
    }

    public class UsersAdapter extends PagedListAdapter<User, RecyclerView.ViewHolder> {
        UsersAdapter() {
            super(new KeyedDiffCallback<>(user -> user.id));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous subclass, because ViewHolder is abstract; the row is inflated
            // against the parent for its layout params but not attached to it.
            return new RecyclerView.ViewHolder(LayoutInflater.from(requireContext()).inflate(R.layout.item_user, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            User user = getItem(position);
            View row = holder.itemView;
            // isEmpty is true for both null and "", and either case leaves the image view as it
            // is.
            if (!TextUtils.isEmpty(user.photo)) {
                ((SimpleDraweeView) row.findViewById(R.id.photo)).setImageURI(user.photo);
            }
            ((TextView) row.findViewById(R.id.name)).setText(user.name);
            ((TextView) row.findViewById(R.id.username)).setText("@" + user.username);
            row.findViewById(R.id.verified).setVisibility(user.verified ? View.VISIBLE : View.GONE);
            row.findViewById(R.id.follow).setVisibility(View.GONE);
            row.setOnClickListener(new ProfileClickListener(UserListFragment.this, user));
        }
    }

    public static class UsersViewModel extends ViewModel {
        public final UserRepository.UserFactory factory = new UserRepository.UserFactory();
        /**
         * switchMap resubscribes to the state of each source the factory publishes, so after an
         * invalidation the spinner follows the new source.
         */
        public final LiveData<LoadState> loadState = Transformations.switchMap(factory.sourceLiveData, UserLoadStateMapper.INSTANCE);
        /**
         * Pages of 15, the next page fetched within 15 items of the end, placeholders on, a first
         * load of 45 (three pages), and Integer.MAX_VALUE as the maximum size.
         */
        @SuppressWarnings("unchecked")
        public final LiveData<PagedList<User>> users = new LivePagedListBuilder<>(factory,
                new PagedList.Config(15, 15, true, 45, Integer.MAX_VALUE)).build();
    }
}
