/*
 * On a hashtag row click, navigates MainActivity to the clips screen. It passes "#" plus the tag
 * name and a bundle whose "hashtags" list holds only that name.
 */
package app.listeners2;

import android.os.Bundle;
import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Hashtag;

import java.util.ArrayList;

public final class HashtagClickListener implements View.OnClickListener {
    public final HashtagSearchFragment.HashtagAdapter owner;
    public final Hashtag hashtag;

    public HashtagClickListener(HashtagSearchFragment.HashtagAdapter owner, Hashtag hashtag) {
        this.owner = owner;
        this.hashtag = hashtag;
    }

    @Override
    public final void onClick(View view) {
        // A one-element list: name "cats" gives ["cats"] here and "#cats" as the first navigation
        // argument.
        ArrayList<String> hashtags = new ArrayList<>();
        hashtags.add(hashtag.name);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("hashtags", hashtags);
        ((MainActivity)owner.fragment.requireActivity()).navigateToClips("#" + hashtag.name, bundle);
    }
}
