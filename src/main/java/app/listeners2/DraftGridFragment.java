/*
 * Grid of saved drafts, paged from a draft data source. The view model builds a paged draft list
 * and a load state, and both follow whichever source the factory currently holds. The fragment
 * reuses the clip grid layout and binds each draft's preview with an edit click listener. It
 * reloads by invalidating the current source, both after an OK result for request 60610 and on
 * each ResetDraftsEvent received while started.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pridafen.app.R;
import com.pridafen.app.data.entities.Draft;
import com.pridafen.app.media.ResetDraftsEvent;
import com.pridafen.app.repository.DraftsDataSource;
import app.ui.list.KeyedDiffCallback;
import app.ui.list.LoadState;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DraftGridFragment extends Fragment {
    public static final int DEFAULT_STATE = 0;
    /**
     * Set in onCreate, so it is ready before onViewCreated and the event and result handlers read
     * it.
     */
    public DraftViewModel viewModel;

    public static class DraftViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView preview;

        public DraftViewHolder(View view) {
            super(view);
            this.preview = view.findViewById(R.id.preview);
        }
    }

    /**
     * Holds the paging setup so the draft list and its load state survive view recreation.
     */
    public static class DraftViewModel extends ViewModel {
        public final LiveData<LoadState> loadState;
        public final LiveData<PagedList<Draft>> drafts;
        public final DraftsDataSource.Factory repository;

        public DraftViewModel() {
            // Pages hold 15 drafts and the next one is fetched 15 items ahead. Placeholders are
            // on, the first load asks for 45 (three pages), and the list has no size cap.
            PagedList.Config config = new PagedList.Config(15, 15, true, 45, Integer.MAX_VALUE);
            this.repository = new DraftsDataSource.Factory();
            // The switchMap maps the factory's latest source through ResultFieldExtractor, so
            // after each invalidate the load state follows the new source instead of the old one.
            this.loadState = Transformations.switchMap(this.repository.sourceLiveData, ResultFieldExtractor.INSTANCE);
            // LivePagedListBuilder creates a fresh PagedList from the factory whenever the current
            // source is invalidated.
            this.drafts = new LivePagedListBuilder<>(this.repository, config).build();
        }
    }

    /**
     * An inner class, so it can reach the fragment's context when inflating item views.
     */
    public class DraftAdapter extends PagedListAdapter {
        public final DraftGridFragment draftGridFragment = DraftGridFragment.this;

        public DraftAdapter() {
            // Items are diffed by the key DraftIdExtractor returns, so a reload keeps rows whose
            // draft keys match.
            super(new KeyedDiffCallback(DraftIdExtractor.INSTANCE));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            DraftViewHolder draftViewHolder = (DraftViewHolder) viewHolder;
            Draft draft = (Draft) getItem(position);
            // The preview is a local file path, turned into a file URI for the image view.
            draftViewHolder.preview.setImageURI(Uri.fromFile(new File(draft.preview)));
            // A new listener is set on each bind, so a recycled row always opens the draft now at
            // its position.
            draftViewHolder.itemView.setOnClickListener(new DraftEditClickListener(this, draft));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new DraftViewHolder(LayoutInflater.from(DraftGridFragment.this.requireContext()).inflate(R.layout.item_clip_draft, viewGroup, false));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // receive ResetDraftsEvent while this fragment is active
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so ResetDraftsEvent stops arriving from here on.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request 60610 with RESULT_OK reloads. Cancelled or other results leave the
        // grid as it is.
        if (requestCode == 60610 && resultCode == Activity.RESULT_OK) {
            // The source is null until the factory has created one, hence the check. Invalidating
            // it makes both drafts and loadState move to a fresh source.
            DataSource dataSource = this.viewModel.repository.sourceLiveData.getValue();
            if (dataSource != null) {
                dataSource.invalidate();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scoped to this fragment, so the same view model is returned across view recreation and
        // cleared with the fragment.
        this.viewModel = new ViewModelProvider(this).get(DraftViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_clip_grid, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // The clip grid layout is reused here, with its header hidden.
        view.findViewById(R.id.header).setVisibility(View.GONE);
        RecyclerView clips = view.findViewById(R.id.clips);
        DraftAdapter draftAdapter = new DraftAdapter();
        clips.setAdapter(new j.b.a.a.b(draftAdapter));
        // Drafts are laid out three per row.
        clips.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // Using the view lifecycle owner drops this observer when the view is destroyed, so a
        // recreated view does not add a second one.
        this.viewModel.drafts.observe(getViewLifecycleOwner(), new SecondaryEventForwardObserver(draftAdapter));
        SwipeRefreshLayout swipeRefreshLayout = view.findViewById(R.id.swipe);
        // Pull-to-refresh is handed to SwipeRefreshListener with this fragment.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
        View empty = view.findViewById(R.id.empty);
        View loading = view.findViewById(R.id.loading);
        // Load state changes go to DraftLoadStateObserver together with the swipe layout and the
        // empty and loading views.
        this.viewModel.loadState.observe(getViewLifecycleOwner(), new DraftLoadStateObserver(this, swipeRefreshLayout, empty, loading));
    }

    /**
     * Delivered on the main thread and only between onStart and onStop. It does the same source
     * invalidation as a successful edit result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetDraftsEvent(ResetDraftsEvent event) {
        DataSource dataSource = this.viewModel.repository.sourceLiveData.getValue();
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }
}
