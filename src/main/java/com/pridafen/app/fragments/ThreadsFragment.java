package com.pridafen.app.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Thread;
import com.core.app.data.ThreadDataSource;
import app.listeners2.ThreadStateMapper;
import app.listeners2.ThreadClickListener;
import app.listeners2.ThreadIdExtractor;
import app.listeners2.ThreadsObserver;
import app.listeners2.ThreadsRefreshListener;
import app.listeners2.ThreadsBackClickListener;
import app.listeners2.ThreadsStateObserver;
import app.media.MessageReceivedEvent;
import app.ui.list.KeyedDiffCallback;
import app.ui.list.LoadState;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the paged list of conversations. The list is refreshed when the shared model marks it
 * stale or when a MessageReceivedEvent arrives.
 */
public class ThreadsFragment extends Fragment
{
    public MainActivity.MainViewModel sharedViewModel;

    /**
     * Represents the view-model for this screen.
     */
    public ThreadsViewModel viewModel;

    @Override
    public void onResume()
    {
        super.onResume();

        // check if the source is stale and refresh if necessary.
        if (sharedViewModel.threadsStale) {
            // The flag is cleared before refreshing, so one stale mark causes one refresh. A mark
            // set while this screen is away is handled on the next resume.
            sharedViewModel.threadsStale = false;

            ThreadDataSource dataSource = viewModel.threadDataSourceFactory.sourceLiveData.getValue();
            // When no data source exists yet, there is nothing to refresh and the step is skipped.
            if (dataSource != null) {
                dataSource.invalidate();
            }
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // MessageReceivedEvents are handled while the list shows, as MessagesFragment does for its events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(ThreadsViewModel.class);
        // The shared model comes from requireActivity(), not from this fragment. It carries the
        // threadsStale flag that onResume reads.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_threads, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        // Setup the header
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.conversations_label);
        view.findViewById(R.id.header_back).setOnClickListener(new ThreadsBackClickListener(this));

        ThreadsAdapter adapter = new ThreadsAdapter();

        RecyclerView threads = view.findViewById(R.id.threads);
        threads.setAdapter(new j.b.a.a.c_2(adapter));
        OverScrollDecoratorHelper.setUpOverScroll(threads, 0);

        // setup the swipe refresher
        SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(new ThreadsRefreshListener(this));

        // Setup the overlays
        View emptyView = view.findViewById(R.id.empty);
        View loading = view.findViewById(R.id.loading);

        // Observe the view-model
        viewModel.pagedListLiveData.observe(this.getViewLifecycleOwner(), new ThreadsObserver(adapter));
        viewModel.loadStateLiveData.observe(this.getViewLifecycleOwner(), new ThreadsStateObserver(this, swipe, emptyView, loading));
    }

    /**
     * Delivered on the main thread (ThreadMode.MAIN), so the refresh below runs on the UI thread.
     * Every MessageReceivedEvent refreshes the current source, whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageReceivedEvent event)
    {
        ThreadDataSource dataSource = viewModel.threadDataSourceFactory.sourceLiveData.getValue();
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }

    public static class ThreadViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Represents the thread user photo
         */
        public SimpleDraweeView photoView;

        /**
         * Represents the thread user username
         */
        public TextView usernameView;

        /**
         * Represents the verified badge of the thread user
         */
        public View verifiedView;

        /**
         * Represents the thread message
         */
        public TextView messageView;

        /**
         * This represents the time of the thread
         */
        public TextView timeView;

        public ThreadViewHolder(View itemView)
        {
            super(itemView);

            photoView = itemView.findViewById(R.id.photo);
            usernameView = itemView.findViewById(R.id.username);
            verifiedView = itemView.findViewById(R.id.verified);
            messageView = itemView.findViewById(R.id.message);
            timeView = itemView.findViewById(R.id.when);
        }
    }

    /**
     * Items are diffed by the key from ThreadIdExtractor, so rows are matched by thread id across
     * list updates.
     */
    public class ThreadsAdapter extends PagedListAdapter
    {
        public final ThreadsFragment fragment = ThreadsFragment.this;

        public ThreadsAdapter()
        {
            super(new KeyedDiffCallback<>(ThreadIdExtractor.INSTANCE));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            // This adapter only creates ThreadViewHolder in onCreateViewHolder, so the holder cast
            // always holds.
            Thread thread = (Thread) getItem(position);
            ThreadViewHolder viewHolder = (ThreadViewHolder) holder;

            if (TextUtils.isEmpty(thread.user.photo)) {
                // Placeholder photo
                viewHolder.photoView.setActualImageResource(R.drawable.user_placeholder);
            } else {
                viewHolder.photoView.setImageURI(thread.user.photo);
            }

            // Adding a char to a String gives a String, so username "user1" shows as "@user1".
            viewHolder.usernameView.setText('@' + thread.user.username);
            viewHolder.verifiedView.setVisibility(thread.user.verified ? View.VISIBLE : View.GONE);

            // Holders are recycled, so both branches set visibility explicitly. A row without a
            // message must not keep an earlier row's text or time.
            if (thread.latest == null) {
                // no message yet, hide the message and the time
                viewHolder.messageView.setVisibility(View.GONE);
                viewHolder.timeView.setVisibility(View.GONE);
            } else {
                // Show the thread message.
                String text = "<b>" + TextUtils.htmlEncode(String.valueOf(thread.latest.body)) + "</b>";
                viewHolder.messageView.setText(Html.fromHtml(text));
                viewHolder.messageView.setVisibility(View.VISIBLE);

                // The time difference
                viewHolder.timeView.setText(DateUtils
                        .getRelativeTimeSpanString(ThreadsFragment.this.requireContext(), thread.latest.createdAt.getTime(), true));
                viewHolder.timeView.setVisibility(View.VISIBLE);
            }

            // Setup the click listener
            viewHolder.itemView.setOnClickListener(new ThreadClickListener(this, thread));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            LayoutInflater inflater = LayoutInflater.from(ThreadsFragment.this.requireContext());
            return new ThreadViewHolder(inflater.inflate(R.layout.item_thread, parent, false));
        }
    }

    public static class ThreadsViewModel extends ViewModel
    {
        /**
         * Creates the data sources of the thread list.
         */
        public final ThreadDataSource.ThreadDataSourceFactory threadDataSourceFactory;

        /**
         * This is used to observe the loading state
         */
        public final LiveData<LoadState> loadStateLiveData;

        /**
         * This is used to observe the paged list data
         */
        public final LiveData<PagedList<Thread>> pagedListLiveData;

        public ThreadsViewModel()
        {
            // Configure for paging
            PagedList.Config config = new PagedList.Config(15, 15, true, (15 * 3), Integer.MAX_VALUE);

            // Setup the paging data options
            threadDataSourceFactory = new ThreadDataSource.ThreadDataSourceFactory();
            loadStateLiveData = Transformations.switchMap(threadDataSourceFactory.sourceLiveData, ThreadStateMapper.INSTANCE);
            pagedListLiveData = new LivePagedListBuilder<>(threadDataSourceFactory, config).build();
        }
    }
}
