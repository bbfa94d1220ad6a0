/*
 * Fills the profile header each time the observed User changes. It sets the avatar, name, handle,
 * verified badge, bio, counters, follow button and a row of link icons, then passes the same user
 * to fragment.setupTabs. The avatar, actions row and follow button are passed in directly, and all
 * other views are found under the root view. A null user leaves every view unchanged.
 */
package app.listeners2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.pridafen.app.R;
import com.pridafen.app.data.models.User;
import com.pridafen.app.fragments.ProfileFragment;
import app.base.core.util.CountFormatter;
import app.core.common.util.MentionText;

import java.util.Objects;

public final class ProfileHeaderObserver implements Observer {
    public final ProfileFragment fragment;
    public final SimpleDraweeView avatarView;
    public final View actionsView;
    public final MaterialButton followButton;
    public final View root;

    public ProfileHeaderObserver(ProfileFragment profileFragment, SimpleDraweeView avatarView, View root, View actionsView, MaterialButton followButton) {
        this.fragment = profileFragment;
        this.avatarView = avatarView;
        this.root = root;
        this.actionsView = actionsView;
        this.followButton = followButton;
    }

    @Override
    public final void onChanged(Object obj) {
        int iconRes;
        int labelRes;
        // The observed value must be a User or null, or the cast throws.
        User user = (User) obj;
        Objects.requireNonNull(fragment);
        // A null emission skips everything, including setupTabs, so the header keeps the previous
        // user's values.
        if (user != null) {
            // A null or empty photo shows the local placeholder drawable instead of loading a URI.
            if (TextUtils.isEmpty(user.photo)) {
                avatarView.setActualImageResource(R.drawable.user_placeholder);
            } else {
                avatarView.setImageURI(user.photo);
            }
            ((TextView) root.findViewById(R.id.name)).setText(user.name);
            ((TextView) root.findViewById(R.id.username)).setText("@" + user.username);
            // GONE also removes the badge's space from the layout.
            root.findViewById(R.id.verified).setVisibility(user.verified ? View.VISIBLE : View.GONE);
            // The bio is bound through MentionText with the fragment's bioView and the fragment
            // itself rather than set as plain text.
            MentionText.bind(fragment.bioView, user.bio, fragment);
            // This boolean resource decides whether the clip counter is shown. Resource qualifiers
            // can give it different values per configuration.
            boolean clipsCountEnabled = fragment.getResources().getBoolean(R.bool.profile_clips_count_enabled);
            if (clipsCountEnabled) {
                ((TextView) root.findViewById(R.id.clips)).setText(CountFormatter.format(user.clipsCount));
                root.findViewById(R.id.clips_count).setVisibility(View.VISIBLE);
            } else {
                root.findViewById(R.id.clips_count).setVisibility(View.GONE);
            }
            ((TextView) root.findViewById(R.id.views)).setText(CountFormatter.format(user.viewsCount));
            ((TextView) root.findViewById(R.id.likes)).setText(CountFormatter.format(user.likesCount));
            ((TextView) root.findViewById(R.id.followers)).setText(CountFormatter.format(user.followersCount));
            ((TextView) root.findViewById(R.id.followed)).setText(CountFormatter.format(user.followedCount));
            // The actions row is hidden when user.me is true and shown otherwise.
            actionsView.setVisibility(user.me ? View.GONE : View.VISIBLE);
            // The icon and the label both follow user.followed: true gives the unfollow icon and
            // label, false gives the follow ones.
            if (user.followed) {
                iconRes = R.drawable.ic_unfollow;
            } else {
                iconRes = R.drawable.ic_follow;
            }
            followButton.setIconResource(iconRes);
            if (user.followed) {
                labelRes = R.string.unfollow_label;
            } else {
                labelRes = R.string.follow_label;
            }
            followButton.setText(labelRes);
            // The generic findViewById infers LinearLayout, so the links view must be one or the
            // assignment throws.
            LinearLayout linearLayout = root.findViewById(R.id.links);
            // A null or empty list only hides the row. Its children are rebuilt only when at least
            // one link exists.
            if (user.links == null || user.links.isEmpty()) {
                linearLayout.setVisibility(View.GONE);
            } else {
                // Removing old icons first keeps repeated emissions from stacking. A user with 3
                // links emitted twice still shows 3 icons.
                linearLayout.removeAllViews();
                for (User.UserLink userLink : user.links) {
                    // One ImageView is made per link. requireContext throws if the fragment is
                    // detached at this point.
                    ImageView imageView = new ImageView(fragment.requireContext());
                    // TextUtils.equals accepts null, so a null type matches none of the seven
                    // branches. Such a link, like any unmatched type, still gets a view with no
                    // image or description.
                    if (TextUtils.equals(userLink.type, "facebook")) {
                        imageView.setImageResource(R.drawable.ic_facebook);
                        imageView.setContentDescription(fragment.getString(R.string.facebook_label));
                    } else if (TextUtils.equals(userLink.type, "instagram")) {
                        imageView.setImageResource(R.drawable.ic_instagram);
                        imageView.setContentDescription(fragment.getString(R.string.instagram_label));
                    } else if (TextUtils.equals(userLink.type, "linkedin")) {
                        imageView.setImageResource(R.drawable.ic_linkedin);
                        imageView.setContentDescription(fragment.getString(R.string.linkedin_label));
                    } else if (TextUtils.equals(userLink.type, "snapchat")) {
                        imageView.setImageResource(R.drawable.ic_snapchat);
                        imageView.setContentDescription(fragment.getString(R.string.snapchat_label));
                    } else if (TextUtils.equals(userLink.type, "tiktok")) {
                        imageView.setImageResource(R.drawable.ic_tiktok);
                        imageView.setContentDescription(fragment.getString(R.string.tiktok_label));
                    } else if (TextUtils.equals(userLink.type, "twitter")) {
                        imageView.setImageResource(R.drawable.ic_twitter);
                        imageView.setContentDescription(fragment.getString(R.string.twitter_label));
                    } else if (TextUtils.equals(userLink.type, "youtube")) {
                        imageView.setImageResource(R.drawable.ic_youtube);
                        imageView.setContentDescription(fragment.getString(R.string.youtube_label));
                    }
                    // Every icon, matched or not, gets its own listener carrying the fragment and
                    // that link.
                    imageView.setOnClickListener(new UserLinkClickListener(fragment, userLink));
                    // Each icon is 25 by 25 with start and end margins of 5, each value passed
                    // through f.p.a.AppUtils.dpToPx with the resources.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(f.p.a.AppUtils.dpToPx(fragment.getResources(), 25), f.p.a.AppUtils.dpToPx(fragment.getResources(), 25));
                    layoutParams.setMarginStart(f.p.a.AppUtils.dpToPx(fragment.getResources(), 5));
                    layoutParams.setMarginEnd(f.p.a.AppUtils.dpToPx(fragment.getResources(), 5));
                    // Icons are added in list order, so their left-to-right order follows
                    // user.links.
                    linearLayout.addView(imageView, layoutParams);
                }
                // The row becomes visible only after all icons are added.
                linearLayout.setVisibility(View.VISIBLE);
            }
            // This runs last, on every non-null emission, after the header views are filled.
            fragment.setupTabs(user);
        }
    }
}
