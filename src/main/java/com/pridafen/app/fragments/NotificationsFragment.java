/*
 * Lists the signed-in user's notifications with paging. The fragment's ViewModel owns a data
 * source factory. LivePagedListBuilder turns that factory into the paged list fed to the adapter,
 * and loadState follows the factory's current source through NotificationStateMapper. Refresh,
 * load state and the messages button are handled by listener classes that receive this fragment.
 * The adapter binds each notification into an item_thread row.
 */
package com.pridafen.app.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.pridafen.app.R;
import com.pridafen.app.data.models.Notification;
import com.pridafen.app.repository.NotificationsDataSource;

import app.listeners2.MessagesNavClickListener;
import app.listeners2.NotificationClipClickListener;
import app.listeners2.NotificationIdExtractor;
import app.listeners2.NotificationStateMapper;
import app.listeners2.NotificationUserClickListener;
import app.listeners2.NotificationsObserver;
import app.listeners2.NotificationsRefreshListener;
import app.listeners2.NotificationsStateObserver;
import app.ui.list.KeyedDiffCallback;
import app.ui.list.LoadState;

/** The user's notifications, paged, with pull-to-refresh; the header leads to the conversations. */
public class NotificationsFragment extends Fragment {
    public NotificationsViewModel viewModel;
    /**
     * Set in onViewCreated, and null until the view has been created.
     */
    public ShimmerFrameLayout loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment rather than to its view, so the paged list and the load state
        // outlive view recreation.
        viewModel = new ViewModelProvider(this).get(NotificationsViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.header_title)).setText(R.string.notifications_label);
        view.findViewById(R.id.header_back).setVisibility(View.GONE);
        // The header's spare button is reused as the way to the conversations, with the email
        // icon.
        ImageButton messages = view.findViewById(R.id.header_more);
        messages.setImageResource(R.drawable.ic_about_email);
        messages.setOnClickListener(new MessagesNavClickListener(this));
        NotificationsAdapter adapter = new NotificationsAdapter();
        ((RecyclerView) view.findViewById(R.id.notifications)).setAdapter(adapter);
        SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
        swipe.setOnRefreshListener(new NotificationsRefreshListener(this));
        loadingView = view.findViewById(R.id.loading);
        // Both observers use the view's lifecycle, so they are dropped when the view is destroyed
        // and are not doubled when it is recreated.
        viewModel.notifications.observe(getViewLifecycleOwner(), new NotificationsObserver(adapter));
        viewModel.loadState.observe(getViewLifecycleOwner(), new NotificationsStateObserver(this, swipe, view.findViewById(R.id.empty)));
    }

    /** Rows: who, what and when; a tap opens the clip, or the user when there is no clip. */
    public class NotificationsAdapter extends PagedListAdapter<Notification, RecyclerView.ViewHolder> {
        public final Fragment fragment = NotificationsFragment.this;

        NotificationsAdapter() {
            // Items are compared through the key that NotificationIdExtractor extracts.
            super(new KeyedDiffCallback<>(NotificationIdExtractor.INSTANCE));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows reuse the item_thread layout; ViewHolder is abstract, hence the empty subclass.
            return new RecyclerView.ViewHolder(LayoutInflater.from(requireContext()).inflate(R.layout.item_thread, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Notification notification = getItem(position);
            View row = holder.itemView;
            SimpleDraweeView photo = row.findViewById(R.id.photo);
            // A null or empty photo falls back to the default avatar.
            if (TextUtils.isEmpty(notification.user.photo)) {
                photo.setActualImageResource(R.drawable.ic_default_avatar);
            } else {
                photo.setImageURI(notification.user.photo);
            }
            // The photo always opens the user, even when the row itself opens a clip.
            photo.setOnClickListener(new NotificationUserClickListener(this, notification));
            ((TextView) row.findViewById(R.id.username)).setText("@" + notification.user.username);
            row.findViewById(R.id.verified).setVisibility(notification.user.verified ? View.VISIBLE : View.GONE);
            ((TextView) row.findViewById(R.id.message)).setText(notification.content);
            ((TextView) row.findViewById(R.id.when)).setText(
                    DateUtils.getRelativeTimeSpanString(requireContext(), notification.createdAt.getTime(), true));
            row.setOnClickListener(notification.clip != null
                    ? new NotificationClipClickListener(this, notification)
                    : new NotificationUserClickListener(this, notification));
        }
    }

    public static class NotificationsViewModel extends ViewModel {
        public final NotificationsDataSource.Factory sourceFactory = new NotificationsDataSource.Factory();
        /**
         * switchMap follows the factory's latest source, so after a refresh loadState reports the
         * new source, not the invalidated one.
         */
        public final LiveData<LoadState> loadState = Transformations.switchMap(sourceFactory.sourceLiveData, NotificationStateMapper.INSTANCE);
        /**
         * Pages hold 15 items, and prefetching starts 15 items from the end. Placeholders are on,
         * the first load is 45 items (three pages), and there is no cap on the items kept.
         */
        @SuppressWarnings("unchecked")
        public final LiveData<PagedList<Notification>> notifications = new LivePagedListBuilder<>(sourceFactory,
                new PagedList.Config(15, 15, true, 45, Integer.MAX_VALUE)).build();
    }
}
