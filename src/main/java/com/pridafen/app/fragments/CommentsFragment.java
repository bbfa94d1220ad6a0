/*
 * Shows one clip's comments as a paged list anchored at the bottom, with an input box for new
 * comments. onCreate reads the clip id and gets or creates a CommentsViewModel in this fragment's
 * store. onViewCreated binds the list, empty and loading views to that model's LiveData and hands
 * submission to CommentSubmitListener. Mentions, hashtags and links in comment text become taps
 * that come back through MentionText.MentionListener and are routed to MainActivity screens. The
 * photo, user, reply, report and delete controls on each row get listeners that hold the adapter
 * and that row's comment.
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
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
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Comment;
import com.stfalcon.chatkit.messages.MessageInput;

import app.core.common.data.CommentsDataSource;
import app.listeners2.CommentsStateMapper;
import app.listeners2.CommentDeleteClickListener;
import app.listeners2.CommentIdExtractor;
import app.listeners2.CommentReportClickListener;
import app.listeners2.CommentSubmitListener;
import app.listeners2.CommentUserClickListener;
import app.listeners2.CommentPhotoClickListener;
import app.listeners2.CommentsLiveDataObserver;
import app.listeners2.CommentsNavClickListener;
import app.listeners2.CommentsStateObserver;
import app.listeners2.MentionClickListener;
import app.ui.list.KeyedDiffCallback;
import app.ui.list.LoadState;
import app.core.common.util.MentionText;

import java.util.ArrayList;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class CommentsFragment extends Fragment implements MentionText.MentionListener {

    /**
     * Holds the paged comments and their load state. It is set in onCreate before any view exists.
     */
    public CommentsViewModel viewModel;

    public MainActivity.MainViewModel sharedViewModel;

    /**
     * Bundle.getInt gives 0 when the "clip" key is absent.
     */
    public int clipId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        return inflater.inflate(R.layout.fragment_comments, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireArguments throws IllegalStateException when the fragment has no arguments.
        clipId = requireArguments().getInt("clip");

        // Get existing or create new view model for the comments of the clip.
        final ViewModelProvider.Factory factory = new CommentsViewModel.Factory(
                clipId
        );
        // The factory is used only when no CommentsViewModel is stored yet, so clipId only counts
        // for the first creation in this fragment's store.
        final ViewModelStore store = getViewModelStore();
        final String canonicalName = CommentsViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This uses the same default key as ViewModelProvider.get, so a provider lookup of this
        // class on this fragment returns the same object.
        final String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = store.mMap.get(key);
        // A stored CommentsViewModel is reused as it is. Anything else stored under the key is
        // replaced, and onCleared is called on the replaced object.
        if (CommentsViewModel.class.isInstance(model)) {
            if (factory instanceof ViewModelProvider.OnRequeryFactory) {
                ((ViewModelProvider.OnRequeryFactory) factory).onRequery(model);
            }
        } else {
            model = factory instanceof ViewModelProvider.KeyedFactory
                    ? ((ViewModelProvider.KeyedFactory) factory).create(key, CommentsViewModel.class)
                    : factory.create(CommentsViewModel.class);
            final ViewModel previous = store.mMap.put(key, model);
            if (previous != null) {
                previous.onCleared();
            }
        }
        // Either branch leaves a CommentsViewModel under the key, so the cast holds.
        viewModel = (CommentsViewModel) model;

        // This is the activity-scoped model, shared with the activity's other fragments.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Handle navigation up button.
        view.findViewById(R.id.header_back).setOnClickListener(new CommentsNavClickListener(this));
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.comments_label);

        final RecyclerView comments = view.findViewById(R.id.comments);

        requireContext();
        // A reversed vertical layout puts position 0 at the bottom, next to the input, with later
        // positions above it.
        final LinearLayoutManager layout = new LinearLayoutManager(
                LinearLayoutManager.VERTICAL,
                true // reverse layout
        );
        layout.setStackFromEnd(true);
        comments.setLayoutManager(layout);

        final CommentsAdapter commentsAdapter = new CommentsAdapter();
        // Watches inserts so the list can follow new rows.
        commentsAdapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Scroll to inserted items when nothing is shown yet
                // or when they directly follow the last visible item.
                final int lastVisiblePosition = layout.findLastVisibleItemPosition();
                // NO_POSITION (-1) means no row is visible yet, so the first inserted batch is always
                // scrolled to. Otherwise the insert must follow the last visible row directly:
                // with row 9 last visible, an insert starting at 10 can scroll, while one starting
                // at 5 never does.
                if (lastVisiblePosition == RecyclerView.NO_POSITION ||
                        (positionStart >= commentsAdapter.getItemCount() - 1 && lastVisiblePosition == positionStart - 1)) {
                    // Besides the visibility test, the count check limits which inserts scroll.
                    // With rows 0–9 shown, inserting one row at 10 gives a count of 11 and 10 >=
                    // 10 passes. Inserting three rows at 10 gives a count of 13 and 10 >= 12
                    // fails, so no scroll happens.
                    comments.smoothScrollToPosition(positionStart);
                }
            }
        });

        // The RecyclerView gets a wrapper. commentsAdapter still holds the data observer above and
        // receives the lists.
        comments.setAdapter(new j.b.a.a.c_2(commentsAdapter));

        // Adds an over-scroll bounce effect to the list.
        OverScrollDecoratorHelper.setUpOverScroll(comments, 0);
        // Each paged list from the model goes to CommentsLiveDataObserver, which holds
        // commentsAdapter.
        viewModel.comments.observe(getViewLifecycleOwner(), new CommentsLiveDataObserver(commentsAdapter));

        final View empty = view.findViewById(R.id.empty);
        final View loading = view.findViewById(R.id.loading);
        // loadState follows the current data source. Its observer is given the empty and loading
        // views.
        viewModel.loadState.observe(getViewLifecycleOwner(), new CommentsStateObserver(this, empty, loading));

        final MessageInput input = view.findViewById(R.id.input);
        // CommentSubmitListener handles sending and holds this fragment.
        input.setInputListener(new CommentSubmitListener(this));
    }

    @Override
    public void onMentionClick(String text) {
        ((MainActivity) requireActivity())
                .showProfile(
                        text.substring(
                                1
                        )
                );
    }

    /**
     * For "#dance", the list under "hashtags" holds "dance", and the full text "#dance" is passed
     * as the first argument of navigateToClips.
     */
    @Override
    public void onHashtagClick(String text) {
        final ArrayList<String> hashtags
                = new ArrayList<>();
        hashtags.add(
                text.substring(
                        1
                )
        );

        final Bundle params = new Bundle();
        params.putStringArrayList("hashtags", hashtags);

        ((MainActivity) requireActivity())
                .navigateToClips(text, params);

    }

    /**
     * The URL is passed unchanged to MainActivity.openLink.
     */
    @Override
    public void onLinkClick(String webUrl) {

        ((MainActivity) requireActivity())
                .openLink(webUrl, null, false);

    }

    /**
     * Uses the same paging settings as the clip grid: 15 per page, prefetch 15, placeholders on, a
     * first load of 45 and no size cap.
     */
    public static class CommentsViewModel extends ViewModel {

        public final CommentsDataSource.CommentsDataSourceFactory dataSource;

        public final LiveData<LoadState> loadState;

        public final LiveData<PagedList<Comment>> comments;

        public CommentsViewModel(int clipId) {
            final PagedList.Config config =
                    new PagedList.Config(
                            15,
                            15,
                            true,
                            15 * 3,
                            Integer.MAX_VALUE
                    );
            dataSource = new CommentsDataSource.CommentsDataSourceFactory(clipId);
            // switchMap moves to each new source the factory publishes, so after a reload the
            // state comes from the live source.
            loadState = Transformations.switchMap(dataSource.sourceLiveData, CommentsStateMapper.INSTANCE);
            comments = new LivePagedListBuilder<>(dataSource, config).build();
        }

        /**
         * create returns a CommentsViewModel whatever class is asked for. The cast is unchecked
         * and is correct only because onCreate requests this class.
         */
        public static class Factory implements ViewModelProvider.Factory {

            public final int clipId;

            public Factory(int clipId) {
                this.clipId = clipId;
            }

            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                //noinspection unchecked
                return (T) new CommentsViewModel(this.clipId);
            }
        }
    }

    /**
     * A raw PagedListAdapter, so items are cast to Comment when bound. Rows are matched for
     * diffing by keys from CommentIdExtractor.
     */
    public class CommentsAdapter extends PagedListAdapter {

        /**
         * Gives the row listeners, which receive the adapter, a way to reach the enclosing
         * fragment.
         */
        public final CommentsFragment fragment = CommentsFragment.this;

        public CommentsAdapter() {
            super(new KeyedDiffCallback<>(CommentIdExtractor.INSTANCE));
        }

        @Override
        public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
            final CommentViewHolder commentHolder = (CommentViewHolder) holder;
            final Comment comment = (Comment) getItem(position);

            // comment.user must be non-null here. isEmpty covers both null and "" and falls back
            // to the bundled default avatar, while any other value is loaded as an image URI.
            if (TextUtils.isEmpty(comment.user.photo)) {
                commentHolder.photo.setActualImageResource(R.drawable.ic_default_avatar);
            } else {
                commentHolder.photo.setImageURI(comment.user.photo);
            }

            // The char '@' plus the String concatenates to text such as "@user".
            commentHolder.usernameText.setText('@' + comment.user.username);

            // Every visibility is set on each bind because rows are recycled, so a row never keeps
            // a previous comment's state.
            commentHolder.verifiedIcon.setVisibility(
                    comment.user.verified ? View.VISIBLE : View.GONE
            );

            // Passing this fragment as the listener sends taps on mentions, hashtags and links to
            // onMentionClick, onHashtagClick and onLinkClick.
            MentionText.linkify(commentHolder.messageText, comment.text, CommentsFragment.this);

            // The time is shown relative to now, and the true argument selects the abbreviated
            // form.
            commentHolder.timeText.setText(
                    DateUtils.getRelativeTimeSpanString(
                            CommentsFragment.this.requireContext(),
                            comment.createdAt.getTime(),
                            true
                    )
            );

            // Each listener holds the adapter and this row's comment, and a new one is made on
            // every bind.
            commentHolder.photo.setOnClickListener(
                    new CommentPhotoClickListener(
                            this,
                            comment
                    )
            );

            commentHolder.usernameText.setOnClickListener(
                    new CommentUserClickListener(
                            this,
                            comment
                    )
            );

            commentHolder.replyButton.setOnClickListener(
                    new MentionClickListener(
                            this,
                            comment
                    )
            );

            // Reply is hidden when comment.user.me is true.
            commentHolder.replyButton.setVisibility(
                    comment.user.me ? View.GONE : View.VISIBLE
            );

            commentHolder.reportButton.setOnClickListener(
                    new CommentReportClickListener(
                            this,
                            comment
                    )
            );

            commentHolder.deleteButton.setVisibility(
                    comment.user.me ? View.GONE : View.VISIBLE
            );
            commentHolder.deleteButton.setOnClickListener(
                    new CommentDeleteClickListener(
                            this,
                            comment
                    )
            );
            // This is the last visibility write in the bind, so delete ends up visible only when
            // comment.user.me is true.
            commentHolder.deleteButton.setVisibility(
                    comment.user.me ? View.VISIBLE : View.GONE
            );
        }

        @Override
        public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View item = LayoutInflater.from(CommentsFragment.this.requireContext())
                    .inflate(R.layout.item_comment, parent, false);
            return new CommentViewHolder(item);
        }
    }

    /**
     * Caches each row's child views, looked up once when the holder is created.
     */
    public static class CommentViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        public TextView usernameText;

        public ImageView verifiedIcon;

        public SimpleDraweeView photo;

        public TextView messageText;

        public TextView timeText;

        public View replyButton;

        public View reportButton;

        public View deleteButton;

        public CommentViewHolder(View itemView) {
            super(itemView);

            usernameText = itemView.findViewById(R.id.username);

            verifiedIcon = itemView.findViewById(R.id.verified);

            photo = itemView.findViewById(R.id.photo);

            messageText = itemView.findViewById(R.id.text);

            timeText = itemView.findViewById(R.id.when);

            replyButton = itemView.findViewById(R.id.reply);

            reportButton = itemView.findViewById(R.id.report);

            deleteButton = itemView.findViewById(R.id.delete);
        }
    }
}
