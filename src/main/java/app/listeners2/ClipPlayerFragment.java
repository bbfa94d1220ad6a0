/*
 * Plays one clip with an ExoPlayer that is built in onViewCreated, started and stopped in onResume
 * and onPause, and released in onDestroyView, so each player lives only as long as its view. The
 * clip must be set before the view is created, because every binding step reads it. Likes and
 * saves flip the clip's flags, redraw through bind and then send the matching request. The follow,
 * user, hashtag and more listeners call back into openUserProfile and openSearch.
 */
package app.listeners2;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pridafen.app.MainApplication;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Clip;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.listeners.ShareClickListener;
import app.network.ApiService;

/**
 * Plays one clip in a loop, with its author, description and hashtags, and the like, comment,
 * save, share and more actions, and the line of its song.
 */
public class ClipPlayerFragment extends Fragment {
    /** Set by whoever shows this page, before it is added. */
    public Clip clip;
    /**
     * Comes from the activity's ViewModelProvider, so it is the same instance the hosting
     * MainActivity hands out. Its loggedIn flag gates toggle and the follow listener.
     */
    public MainActivity.MainViewModel account;
    /**
     * A new player is made in each onViewCreated. onResume and onPause rely on it existing, which
     * holds because a fragment's view is created before it resumes.
     */
    private SimpleExoPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clip_player, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        player = new SimpleExoPlayer.Builder(requireContext()).build();
        PlayerView playerView = view.findViewById(R.id.player);
        playerView.setPlayer(player);
        // 2 is ExoPlayer's repeat-all mode, so the single clip restarts when it ends.
        player.setRepeatMode(2);
        // Both true flags reset position and state. Playback waits until onResume sets
        // playWhenReady.
        player.prepare(new ProgressiveMediaSource(Uri.parse(clip.video), new DefaultDataSourceFactory(requireContext(), getString(R.string.app_name)),
                new DefaultExtractorsFactory(), DrmSessionManager.DUMMY, new DefaultLoadErrorHandlingPolicy(), null, 1_048_576, null), true, true);
        // A tap pauses or resumes.
        playerView.setOnClickListener(v -> player.setPlayWhenReady(!player.getPlayWhenReady()));

        SimpleDraweeView photo = view.findViewById(R.id.photo);
        if (!TextUtils.isEmpty(clip.user.photo)) {
            photo.setImageURI(clip.user.photo);
        }
        photo.setOnClickListener(new ClipPlayerUserClickListener(this));
        TextView username = view.findViewById(R.id.username);
        username.setText("@" + clip.user.username);
        username.setOnClickListener(new ClipPlayerUserClickListener(this));
        ((TextView) view.findViewById(R.id.description)).setText(clip.description);
        // Only a clip with a song gets the song title made visible and clickable. The click passes
        // the song id under the "song" key.
        if (clip.song != null) {
            TextView song = view.findViewById(R.id.song_title);
            song.setText(clip.song.title);
            song.setVisibility(View.VISIBLE);
            song.setOnClickListener(v -> {
                Bundle args = new Bundle();
                args.putInt("song", clip.song.id);
                ((MainActivity) requireActivity()).navigate(R.id.action_show_song, args);
            });
        }
        ImageView following = view.findViewById(R.id.following);
        following.setImageResource(clip.user.followed ? R.drawable.ic_following : R.drawable.ic_follow);
        // The follow button is hidden on the viewer's own clips. Its icon follows the followed
        // flag at bind time.
        following.setVisibility(clip.user.me ? View.GONE : View.VISIBLE);
        following.setOnClickListener(new ClipPlayerFollowClickListener(this));
        LinearLayout hashtags = view.findViewById(R.id.hashtags);
        // String.valueOf turns a null description into "null", which has no '#', so no tags are
        // added. For "fun #cat #dog2" two views appear, "#cat " and "#dog2 ", and their listeners
        // get "cat" and "dog2".
        Matcher matcher = Pattern.compile("#(\\w+)").matcher(String.valueOf(clip.description));
        while (matcher.find()) {
            TextView tag = new TextView(requireContext());
            tag.setText(matcher.group() + " ");
            tag.setTextColor(Color.WHITE);
            // group(1) leaves out the hash because the listener prepends one before calling
            // openSearch.
            tag.setOnClickListener(new ClipPlayerHashtagClickListener(this, matcher.group(1)));
            hashtags.addView(tag);
        }

        view.findViewById(R.id.likes).setOnClickListener(v -> toggle(true));
        view.findViewById(R.id.save).setOnClickListener(v -> toggle(false));
        view.findViewById(R.id.comments).setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putInt("clip", clip.id);
            ((MainActivity) requireActivity()).navigate(R.id.action_show_comments, args);
        });
        MainActivity activity = (MainActivity) requireActivity();
        view.findViewById(R.id.share).setOnClickListener(new ShareClickListener(activity,
                BottomSheetBehavior.from(activity.findViewById(R.id.more_option_sheet)), clip));
        view.findViewById(R.id.more).setOnClickListener(new MoreOptionsClickListener(this));
        bind(view);
        // Counts a view.
        api().getClip(clip.id).enqueue(new ClipResponseCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes each time the page is shown, and onPause stops playback again.
        player.setPlayWhenReady(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
    }

    @Override
    public void onDestroyView() {
        // Released before the superclass call; the next onViewCreated builds a fresh player.
        player.release();
        super.onDestroyView();
    }

    private static ApiService api() {
        return MainApplication.serviceRegistry.get(ApiService.class);
    }

    /**
     * Reads only the clip model, so toggle can call it right after changing flags to redraw at
     * once. The save button shows only its selected state, with no count.
     */
    private void bind(View view) {
        TextView likes = view.findViewById(R.id.likes);
        likes.setText(String.valueOf(clip.likesCount));
        likes.setSelected(clip.liked);
        view.findViewById(R.id.save).setSelected(clip.saved);
        ((TextView) view.findViewById(R.id.comments)).setText(String.valueOf(clip.commentsCount));
    }

    /** Likes or unlikes (like true), else saves or unsaves, at once and then on the server. */
    private void toggle(boolean like) {
        // Logged-out users get the login sheet, and nothing changes.
        if (!account.loggedIn) {
            ((MainActivity) requireActivity()).showLoginSheet();
            return;
        }
        if (like) {
            clip.liked = !clip.liked;
            // The count follows the new flag: liking a clip with 10 likes makes 11, and unliking
            // returns it to 10. The request is chosen after the flip, so it matches the new state.
            clip.likesCount += clip.liked ? 1 : -1;
            (clip.liked ? api().likeClip(clip.id) : api().unlikeClip(clip.id)).enqueue(new StatusResponseCallback(this));
        } else {
            clip.saved = !clip.saved;
            (clip.saved ? api().saveClip(clip.id) : api().unsaveClip(clip.id)).enqueue(new StatusResponseCallback(this));
        }
        bind(getView());
    }

    /** Opens the clips with this hashtag ("#tag"). */
    public void openSearch(String hashtag) {
        ArrayList<String> hashtags = new ArrayList<>();
        // Only the hash is stripped for the "hashtags" list: "#cat" becomes "cat", and the full
        // string goes to navigateToClips. An empty string makes substring(1) throw.
        hashtags.add(hashtag.substring(1));
        Bundle params = new Bundle();
        params.putStringArrayList("hashtags", hashtags);
        ((MainActivity) requireActivity()).navigateToClips(hashtag, params);
    }

    public void openUserProfile() {
        ((MainActivity) requireActivity()).showProfile(clip.user.id);
    }
}
