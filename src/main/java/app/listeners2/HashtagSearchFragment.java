/*
 * Searches hashtags by the activity-wide search query and shows the results as a paged list. The
 * shared MainViewModel supplies the query once to build a per-fragment HashtagSearchViewModel.
 * That model's HashtagDataSource.Factory feeds a LivePagedListBuilder for the items and a
 * switchMap over its source for the load state. onViewCreated wires the adapter, a state observer
 * given the empty and loading views, and a SearchQueryObserver on the shared query; tapping a row
 * hands its Hashtag to HashtagClickListener.
 */
package app.listeners2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Hashtag;
import com.pridafen.app.paging.HashtagDataSource;
import app.ui.list.KeyedDiffCallback;
import app.ui.list.LoadState;
import app.base.core.util.CountFormatter;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class HashtagSearchFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;

    public HashtagSearchViewModel viewModel;
    public MainActivity.MainViewModel mainViewModel;

    /**
     * Holds the name and clip-count views of one item_hashtag row, looked up once at creation so
     * binding does not search the view tree again.
     */
    public static class HashtagViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView clipsView;

        public HashtagViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.name);
            clipsView = itemView.findViewById(R.id.clips);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to the activity, so this is the same MainViewModel instance the activity and its
        // other fragments get.
        mainViewModel = new ViewModelProvider(requireActivity())
                .get(MainActivity.MainViewModel.class);

        // Only the query value present at creation reaches the factory, and getValue returns null
        // if nothing has been set yet.
        HashtagSearchViewModel.HashtagSearchViewModelFactory factory = new HashtagSearchViewModel.HashtagSearchViewModelFactory(mainViewModel.searchQuery.getValue());

        // The factory runs only when this fragment's store holds no HashtagSearchViewModel yet;
        // after a configuration change the stored one, with its original query, is returned.
        this.viewModel = new ViewModelProvider(getViewModelStore(), factory).get(HashtagSearchViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_hashtags, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        HashtagAdapter adapter = new HashtagAdapter();

        RecyclerView list = view.findViewById(R.id.hashtags);
        list.setAdapter(new j.b.a.a.c_2(adapter));
        list.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));
        // Adds overscroll bounce to the list; 0 is the helper's vertical orientation.
        OverScrollDecoratorHelper.setUpOverScroll(list, 0);

        // Observing with the view lifecycle owner stops delivery when the view is destroyed, and
        // avoids piling up observers when the view is recreated.
        viewModel.hashtags.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                // submitList diffs the new PagedList against the current one, using the id-keyed
                // callback given to the adapter.
                adapter.submitList((PagedList<Hashtag>) obj);
            }
        });

        TextView empty = view.findViewById(R.id.empty);
        View loading = view.findViewById(R.id.loading);
        // The state observer receives the fragment together with the empty text and loading views.
        viewModel.uiState.observe(getViewLifecycleOwner(),
                new HashtagStateObserver(this, empty, loading));
        mainViewModel.searchQuery.observe(getViewLifecycleOwner(), new SearchQueryObserver(this));
    }

    public static class HashtagSearchViewModel extends ViewModel {
        public final HashtagDataSource.Factory repository;

        public final LiveData<PagedList<Hashtag>> hashtags;
        public final LiveData<LoadState> uiState;

        public HashtagSearchViewModel(String query) {
            // Pages hold 15 items and the first load asks for 45 (15 × 3); a new page is fetched
            // when binding comes within 15 items of the loaded end. With placeholders enabled,
            // unloaded positions may count toward the list size. A max size of Integer.MAX_VALUE
            // means loaded pages are never dropped.
            PagedList.Config config = new PagedList.Config.Builder()
                    .setPageSize(15)
                    .setPrefetchDistance(15)
                    .setEnablePlaceholders(true)
                    .setInitialLoadSizeHint(15 * 3)
                    .setMaxSize(Integer.MAX_VALUE)
                    .build();
            repository = new HashtagDataSource.Factory(query);

            // switchMap moves to the LiveData that StatusFieldSelector returns each time
            // repository.source emits a new data source, so uiState follows the current source.
            uiState = Transformations.switchMap(repository.source, StatusFieldSelector.INSTANCE);
            // The builder gets the factory rather than a single source, so a fresh data source can
            // be created after each invalidation.
            hashtags = new LivePagedListBuilder<>(repository, config).build();
        }

        /**
         * Needed because the view model's constructor takes a query, and the default factory can
         * only call a no-argument constructor.
         */
        public static class HashtagSearchViewModelFactory implements ViewModelProvider.Factory {
            public final String query;

            public HashtagSearchViewModelFactory(String query) {
                this.query = query;
            }

            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // modelClass is ignored; a HashtagSearchViewModel is always built, through an
                // unchecked cast to T.
                return (T) (new HashtagSearchViewModel(query));
            }
        }
    }

    public class HashtagAdapter extends PagedListAdapter<Hashtag, RecyclerView.ViewHolder> {

        /**
         * Captures the enclosing fragment, so listeners built from the adapter can reach it.
         */
        public final HashtagSearchFragment fragment = HashtagSearchFragment.this;

        public HashtagAdapter() {
            // Rows are matched by the key HashtagIdSelector extracts, so a reloaded hashtag with
            // the same key is updated in place rather than replaced.
            super(new KeyedDiffCallback<>(HashtagIdSelector.INSTANCE));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the fragment's context rather than the parent's; requireContext throws
            // if the fragment is detached.
            View view = LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_hashtag, parent, false);
            return new HashtagViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HashtagViewHolder viewHolder = (HashtagViewHolder) holder;

            // On a PagedListAdapter, getItem also asks the list to load around this position.
            Hashtag hashtag = getItem(position);
            viewHolder.nameView.setText(hashtag.name);
            viewHolder.clipsView.setText(getString(R.string.count_clips,
                    CountFormatter.format(hashtag.clips)));

            // A new listener on each bind means a recycled row always refers to the hashtag it now
            // shows.
            viewHolder.itemView.setOnClickListener(new HashtagClickListener(this, hashtag));
        }
    }
}
