/*
 * Shows one message thread as a paged chat list with a header, a block control and a text input.
 * onCreate reads the thread id, title and verified flag from the arguments and gets a
 * MessagesViewModel bound to that thread id, plus the activity-wide MainViewModel. onViewCreated
 * then wires the views to the view model's LiveData through listener and observer classes. Thread
 * details come from loadThread, which onResume calls unless a load is done or running, while
 * messages page in from sources the view model's factory creates. Between onStart and onStop a
 * MessageEvent for this thread invalidates the current source so the list reloads.
 */
package com.pridafen.app.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.pridafen.app.MainApplication;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Message;
import com.pridafen.app.data.models.Wrappers;
import com.pridafen.app.events.MessageEvent;
import app.ui.list.KeyedDiffCallback;
import app.ui.list.LoadState;
import app.listeners2.MessageIdExtractor;
import app.listeners2.MessageSenderClickListener;
import com.pridafen.app.listeners2.MessageSourceStateMapper;
import app.listeners2.MessageSubmitListener;
import app.listeners2.MessageUserClickListener;
import app.listeners2.MessagesEventForwardObserver;
import app.listeners2.MessagesListObserver;
import app.listeners2.MessagesBackClickListener;
import app.listeners2.MessagesStateObserver;
import app.listeners2.ThreadBlockStatusObserver;
import app.listeners2.MessagesBlockClickListener;
import com.pridafen.app.network.MessageDataSource;
import app.network.ApiService;
import app.core.common.util.MentionText;
import com.stfalcon.chatkit.messages.MessageInput;

import java.util.ArrayList;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessagesFragment extends Fragment implements MentionText.MentionListener {
    /**
     * Value threadId takes when the arguments have no "thread" entry.
     */
    public static final int NO_THREAD = 0;

    /**
     * Filled in onCreate; onViewCreated and onMessageEvent read it, so it must be set before the
     * view is built.
     */
    public MessagesViewModel viewModel;
    /**
     * Scoped to the activity, so the polling flag written in onMessageEvent is shared with
     * anything else that reads this MainViewModel.
     */
    public MainActivity.MainViewModel mainViewModel;
    public int threadId;
    public String title;
    public boolean verified;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws IllegalStateException when the fragment was created without an
        // arguments bundle.
        threadId = requireArguments().getInt("thread", NO_THREAD);
        title = requireArguments().getString("title");
        verified = requireArguments().getBoolean("verified");

        // The thread id goes into the view model only when a new one is created; a model already
        // in the store keeps the id it was built with.
        ViewModelProvider.Factory viewModelFactory = new MessagesViewModel.Factory(threadId);

        // Look up the view model in this fragment's store, creating it when missing
        ViewModelStore store = getViewModelStore();
        String canonicalName = MessagesViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key format ViewModelProvider.get uses by default, so a model stored by either route
        // is found by the other.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = store.mMap.get(key);
        if (MessagesViewModel.class.isInstance(model)) {
            // MessagesViewModel.Factory extends neither OnRequeryFactory nor KeyedFactory, so this
            // check and the keyed branch below are false for it and a new model comes from
            // create(Class).
            if (viewModelFactory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) viewModelFactory).onRequery(model);
            }
        } else {
            model = viewModelFactory instanceof ViewModelProvider.KeyedFactory
                    ? ((ViewModelProvider.KeyedFactory) viewModelFactory).create(key, MessagesViewModel.class)
                    : viewModelFactory.create(MessagesViewModel.class);
            // If the slot held some other object, that object gets onCleared() called on it after it is
            // replaced.
            ViewModel oldModel = store.mMap.put(key, model);
            if (oldModel != null) {
                oldModel.onCleared();
            }
        }
        // Both branches leave a MessagesViewModel in model, so the cast holds.
        viewModel = (MessagesViewModel) model;

        mainViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_messages, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.header_back).setOnClickListener(new MessagesBackClickListener(this));

        TextView titleView = view.findViewById(R.id.header_title);
        titleView.setText(title);

        ImageView verifiedView = view.findViewById(R.id.verified);
        // GONE also frees the badge's space in the layout, unlike INVISIBLE.
        verifiedView.setVisibility(verified ? View.VISIBLE : View.GONE);

        ImageView moreView = view.findViewById(R.id.header_more);
        // The header's more button is reused as a block control: its icon is replaced and clicks
        // go to MessagesBlockClickListener.
        moreView.setImageDrawable(requireContext().getDrawable(R.drawable.ic_baseline_remove_circle_24));
        moreView.setOnClickListener(new MessagesBlockClickListener(this));

        RecyclerView messagesView = view.findViewById(R.id.messages);

        // reverseLayout is true, so adapter position 0 is drawn at the bottom edge and higher
        // positions above it; stackFromEnd is also set.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true);
        layoutManager.setStackFromEnd(true);
        messagesView.setLayoutManager(layoutManager);

        // Created before the observer below so the observer can call adapter.getItemCount().
        MessagesAdapter adapter = new MessagesAdapter();

        // Scroll to bottom on new messages when appropriate
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // NO_POSITION (-1) means no position was reported.
                int pos = layoutManager.findLastVisibleItemPosition();

                // && binds tighter than ||, so the scroll happens when pos is NO_POSITION, or when
                // the insert starts at or past the last index and pos is right before it. Example:
                // with getItemCount() at 11 and positionStart at 10, it scrolls only if pos is 9.
                if (pos == RecyclerView.NO_POSITION || positionStart >= adapter.getItemCount() - 1 && pos == positionStart - 1) {
                    messagesView.smoothScrollToPosition(positionStart);
                }
            }
        };
        // Registered on the inner adapter, so it sees the inserts the paged list makes there.
        adapter.registerAdapterDataObserver(observer);

        messagesView.setAdapter(new j.b.a.a.c_2(adapter));
        // Orientation 0 is the library's vertical constant, matching the vertical layout manager.
        OverScrollDecoratorHelper.setUpOverScroll(messagesView, 0);

        View contentView = view.findViewById(R.id.content);
        View errorView = view.findViewById(R.id.error);
        View loadingView = view.findViewById(R.id.loading1);

        // Observers are bound to the view lifecycle, so they go away with the view while the view
        // model and its LiveData survive; a new view re-observes and gets the latest values.
        viewModel.loadState.observe(getViewLifecycleOwner(), new MessagesStateObserver(contentView, errorView, loadingView));

        TextView blockedView = view.findViewById(R.id.blocked);

        viewModel.thread.observe(getViewLifecycleOwner(), new ThreadBlockStatusObserver(blockedView));

        View emptyView = view.findViewById(R.id.empty);
        View loadingMoreView = view.findViewById(R.id.loading2);

        // Each PagedList the builder emits, including ones built after an invalidation, reaches
        // MessagesEventForwardObserver together with the adapter.
        viewModel.messages.observe(getViewLifecycleOwner(), new MessagesEventForwardObserver(adapter));
        // pagingState follows whichever data source is current, so this observer keeps tracking
        // state across invalidations.
        viewModel.pagingState.observe(getViewLifecycleOwner(), new MessagesListObserver(this, emptyView, loadingMoreView));

        MessageInput input = view.findViewById(R.id.input);
        input.setInputListener(new MessageSubmitListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent e) {
        // Events for other threads skip the reload but still reach the polling line below.
        if (e.threadId == threadId) {
            // The current value is the latest source the factory created; invalidating it makes
            // the LivePagedListBuilder output build a fresh source and PagedList. It is null when
            // no source has been made yet.
            MessageDataSource source = viewModel.dataSourceFactory.sourceLiveData.getValue();

            if (source != null) {
                source.invalidate();
            }
        }

        // Set for every event, whatever its thread id.
        mainViewModel.polling = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        LoadState loadState = viewModel.loadState.getValue();

        // Any other state, such as the initial IDLE or ERROR after a failed request, starts a
        // load, so coming back to the fragment after a failure retries.
        if (loadState != LoadState.LOADED && loadState != LoadState.LOADING) {
            loadThread();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Paired with the matching call in onStop() on the same object. Events are only handled
        // between the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    public final void loadThread() {
        // Set before the request starts, so an onResume() that runs while the request is pending does not
        // send another request.
        viewModel.loadState.postValue(LoadState.LOADING);

        // The request runs asynchronously; the callbacks use postValue, which works from any
        // thread and delivers to observers on the main thread.
        MainApplication.serviceRegistry.get(ApiService.class).getThread(threadId).enqueue(new retrofit2.Callback<Wrappers.Single<com.pridafen.app.data.models.Thread>>() {
            @Override
            public void onFailure(retrofit2.Call<Wrappers.Single<com.pridafen.app.data.models.Thread>> call, Throwable t) {
                viewModel.loadState.postValue(LoadState.ERROR);
            }

            @Override
            public void onResponse(retrofit2.Call<Wrappers.Single<com.pridafen.app.data.models.Thread>> call, retrofit2.Response<Wrappers.Single<com.pridafen.app.data.models.Thread>> response) {
                // A non-successful HTTP response, e.g. 404, ends in ERROR the same way a network
                // failure does in onFailure.
                if (response != null && response.isSuccessful()) {
                    com.pridafen.app.data.models.Thread thread = response.body().data;
                    // The thread is posted before LOADED, in that order.
                    viewModel.thread.postValue(thread);
                    viewModel.loadState.postValue(LoadState.LOADED);
                } else {
                    viewModel.loadState.postValue(LoadState.ERROR);
                }
            }
        });
    }

    @Override
    public void onMentionClick(String text) {
        ((MainActivity) requireActivity()).showProfile(text.substring(1));
    }

    /**
     * Opens the link with a null title and false as the third argument.
     */
    @Override
    public void onLinkClick(String url) {
        ((MainActivity) requireActivity()).openLink(url, null, false);
    }

    @Override
    public void onHashtagClick(String text) {
        ArrayList<String> tags = new ArrayList<>();
        // Only the stripped tag goes into the list, e.g. "#cats" becomes "cats". navigateToClips still
        // receives the full text.
        tags.add(text.substring(1));

        Bundle args = new Bundle();
        args.putStringArrayList("hashtags", tags);

        ((MainActivity) requireActivity()).navigateToClips(text, args);
    }

    /**
     * Holds the load state, the thread details and the paged messages; it lives in the fragment's
     * store across configuration changes, so a reused model keeps its thread id and data.
     */
    public static class MessagesViewModel extends ViewModel {
        /**
         * Starts as IDLE, so the first onResume starts a thread load.
         */
        public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.IDLE);

        public final MutableLiveData<com.pridafen.app.data.models.Thread> thread = new MutableLiveData<>();

        /**
         * Kept so the fragment can reach its sourceLiveData and invalidate the current source.
         */
        public final MessageDataSource.ThreadSourceFactory dataSourceFactory;

        public final LiveData<LoadState> pagingState;

        public final LiveData<PagedList<Message>> messages;

        public MessagesViewModel(int threadId) {
            // Page size 15, prefetch distance 15, placeholders on, first load 45 (15 * 3), and
            // Integer.MAX_VALUE as max size so loaded pages are never dropped.
            PagedList.Config config = new PagedList.Config(15, 15, true, 15 * 3, Integer.MAX_VALUE);
            dataSourceFactory = new MessageDataSource.ThreadSourceFactory(threadId);
            // switchMap moves to each new source's state, so pagingState follows the source that
            // is current after an invalidation.
            pagingState = Transformations.switchMap(dataSourceFactory.sourceLiveData, MessageSourceStateMapper.INSTANCE);
            // The builder creates the first PagedList lazily, once messages has an active
            // observer.
            messages = new LivePagedListBuilder<>(dataSourceFactory, config).build();
        }

        public static class Factory implements ViewModelProvider.Factory {
            public final int threadId;

            public Factory(int threadId) {
                this.threadId = threadId;
            }

            /**
             * Ignores modelClass and always returns a MessagesViewModel for the stored thread id.
             */
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                //noinspection unchecked
                return (T) new MessagesViewModel(threadId);
            }
        }
    }

    /**
     * Raw PagedListAdapter, so getItem returns Object and each use casts it to Message.
     */
    public class MessagesAdapter extends PagedListAdapter {
        public final MessagesFragment outer = MessagesFragment.this;

        public MessagesAdapter() {
            super(new KeyedDiffCallback<>(MessageIdExtractor.INSTANCE));
        }

        @Override
        public int getItemViewType(int position) {
            Message message = (Message) getItem(position);
            // 101 for the current user's own messages and 100 for everyone else's;
            // onCreateViewHolder picks the layout from this.
            return message.user.me ? 101 : 100;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(requireContext());

            // Any type other than 100 gets the outgoing layout.
            int layout = viewType == 100 ? R.layout.item_message_in : R.layout.item_message_out;
            View v = inflater.inflate(layout, parent, false);

            return new MessageViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MessageViewHolder messageHolder = (MessageViewHolder) holder;
            Message message = (Message) getItem(position);

            // The sender photo, username and verified badge are bound only for incoming messages;
            // holders for own messages leave them as they are.
            if (!message.user.me) {
                // isEmpty is true for both null and "", so either one shows the placeholder.
                if (TextUtils.isEmpty(message.user.photo)) {
                    messageHolder.photoView.setActualImageResource(R.drawable.user_placeholder);
                } else {
                    messageHolder.photoView.setImageURI(message.user.photo);
                }

                messageHolder.photoView.setOnClickListener(new MessageUserClickListener(this, message));

                messageHolder.usernameView.setText("@" + message.user.username);
                messageHolder.usernameView.setOnClickListener(new MessageSenderClickListener(this, message));
                messageHolder.verifiedView.setVisibility(message.user.verified ? View.VISIBLE : View.GONE);
            }

            // Passing this fragment as the listener routes clicks in the body to onMentionClick,
            // onLinkClick and onHashtagClick.
            MentionText.bind(messageHolder.bodyView, message.body, MessagesFragment.this);
            // Formats createdAt relative to the current time; true is the withPreposition flag of
            // this overload.
            messageHolder.timeView.setText(DateUtils.getRelativeTimeSpanString(requireContext(), message.createdAt.getTime(), true));
        }
    }

    /**
     * Looks up each child view once per holder, so binds don't search the view tree again.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public ImageView verifiedView;
        public SimpleDraweeView photoView;
        public TextView usernameView;
        public TextView timeView;
        public TextView bodyView;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);

            usernameView = itemView.findViewById(R.id.username);
            verifiedView = itemView.findViewById(R.id.verified);
            photoView = itemView.findViewById(R.id.photo);
            bodyView = itemView.findViewById(R.id.text);
            timeView = itemView.findViewById(R.id.when);
        }
    }
}
