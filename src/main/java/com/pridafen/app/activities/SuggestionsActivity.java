/*
 * Shows a paged list of suggested users to follow. SuggestionsViewModel builds both the user pages
 * and their load state from one SuggestionDataSource.Factory. onCreate submits each new list to
 * UserAdapter and gives the load state, with the empty and loading views, to
 * SuggestionsStateObserver. Each row shows a photo, name, handle and verified badge, plus either a
 * follow button bound to FollowClickListener or a followed badge. The check button in the header
 * goes to SuggestionsBackListener, and the back key starts MainActivity before calling
 * BackNavigation.navigateBack.
 */
package com.pridafen.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.arch.core.util.Function;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.pridafen.app.R;
import com.pridafen.app.data.SuggestionDataSource;
import com.pridafen.app.data.models.User;
import app.listeners.SuggestionLoadStateExtractor;
import app.listeners.FollowClickListener;
import app.listeners.SuggestionsBackListener;
import app.listeners.SuggestionsStateObserver;
import app.listeners.UserIdExtractor;
import app.ui.list.KeyedDiffCallback;
import app.ui.list.LoadState;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SuggestionsActivity extends AppCompatActivity {

    public SuggestionsViewModel viewModel;

    //<editor-fold defaultstate="collapsed" desc="Suggestions">

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_suggestions);

        // Fetched from ViewModelProvider, so the loaded pages survive a configuration change.
        viewModel = new ViewModelProvider(this).get(SuggestionsViewModel.class);

        final TextView title = findViewById(R.id.header_title);
        title.setText(R.string.suggestions_label);

        // The header's more button is reused as a confirm button with a check icon.
        ImageButton header = findViewById(R.id.header_more);
        header.setImageResource(R.drawable.ic_baseline_check_24);
        header.setOnClickListener(new SuggestionsBackListener(this));

        UserAdapter adapter = new UserAdapter();

        RecyclerView users = findViewById(R.id.suggestions);
        users.setAdapter(new j.b.a.a.c_2(adapter));
        users.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        OverScrollDecoratorHelper.setUpOverScroll(users, 0);
        // Each new PagedList goes to submitList, which diffs it against the current list before
        // updating rows.
        viewModel.users.observe(this, new Observer<PagedList<User>>() {
            @Override
            public void onChanged(PagedList<User> res) {
                adapter.submitList(res);
            }
        });

        TextView empty = findViewById(R.id.empty);
        View loading = findViewById(R.id.loading);

        // Load state is passed with the empty and loading views, for the observer to switch
        // between them.
        viewModel.networkState.observe(this, new SuggestionsStateObserver(this, empty, loading));
    }

    /**
     * super is not called. MainActivity is started first, then BackNavigation.navigateBack runs.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        BackNavigation.navigateBack();
    }

    public static class SuggestionsViewModel extends ViewModel {

        public final LiveData<PagedList<User>> users;
        public final LiveData<LoadState> networkState;

        public SuggestionsViewModel() {
            // Pages of 15 users, with a prefetch distance of 15 and placeholders enabled. The
            // first load asks for 45 users (three pages), and no page is ever dropped.
            PagedList.Config config = new PagedList.Config(
                    15,
                    15,
                    true,
                    45,
                    Integer.MAX_VALUE
            );

            SuggestionDataSource.Factory suggestions = new SuggestionDataSource.Factory();

            // switchMap follows sourceLiveData, so the state always comes from the factory's
            // current data source.
            networkState = Transformations.switchMap(suggestions.sourceLiveData, (Function) SuggestionLoadStateExtractor.instance);
            users = new LivePagedListBuilder<>(suggestions, config).build();
        }
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Users">

    public class UserAdapter extends PagedListAdapter<User, RecyclerView.ViewHolder> {

        public final SuggestionsActivity activity = SuggestionsActivity.this;

        public UserAdapter() {
            // Rows are diffed by keys taken with UserIdExtractor.
            super(new KeyedDiffCallback<>(UserIdExtractor.instance));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(SuggestionsActivity.this).inflate(R.layout.item_suggestion_user, viewGroup, false);
            return new UserViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            UserViewHolder holder = (UserViewHolder) viewHolder;

            User user = getItem(position);

            // A user with an empty photo falls back to the person_circle drawable.
            if (TextUtils.isEmpty(user.photo)) {
                holder.photo.setActualImageResource(R.drawable.person_circle);
            } else {
                holder.photo.setImageURI(user.photo);
            }

            // The current user's own row is marked followed, so it shows the badge instead of a
            // follow button. This sets the field on the User object held in the list itself.
            if (user.me) {
                user.followed = true;
            }

            holder.name.setText(user.name);
            // The handle is shown with a leading "@", so "music_fan" appears as "@music_fan".
            holder.username.setText("@" + user.username);

            if (user.verified) {
                holder.verifiedBadge.setVisibility(View.VISIBLE);
            } else {
                holder.verifiedBadge.setVisibility(View.GONE);
            }

            // The listener gets the adapter and this row's User, so the follow state it changes is
            // the same object the bind reads.
            holder.followButton.setOnClickListener(new FollowClickListener(this, user));

            // INVISIBLE rather than GONE keeps both views' space in the layout when one replaces
            // the other.
            if (user.followed) {
                holder.followButton.setVisibility(View.INVISIBLE);
                holder.followedBadge.setVisibility(View.VISIBLE);
            } else {
                holder.followButton.setVisibility(View.VISIBLE);
                holder.followedBadge.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Looks up the item_suggestion_user views once per holder, so each bind only sets content and
     * visibility.
     */
    public static class UserViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView photo;
        public TextView name;
        public TextView username;
        public ImageView verifiedBadge;
        public Button followButton;
        public MaterialCardView followedBadge;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);

            photo = itemView.findViewById(R.id.photo);
            name = itemView.findViewById(R.id.name);
            username = itemView.findViewById(R.id.username);
            verifiedBadge = itemView.findViewById(R.id.verified);
            followButton = itemView.findViewById(R.id.follow);
            followedBadge = itemView.findViewById(R.id.followed);
        }
    }

    //</editor-fold>

}
