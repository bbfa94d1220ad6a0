package app.listeners2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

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
        HashtagSearchFragment.HashtagAdapter owner = this.owner;
        Hashtag hashtag = this.hashtag;
        Fragment fragment = owner.fragment;
        String name = hashtag.name;
        int defaultValue = HashtagSearchFragment.DEFAULT_VALUE;
        ArrayList<String> arrayList = new ArrayList<>();
        // The search gets a one-element list holding the bare name.
        arrayList.add(name);
        Bundle bundle = new Bundle();
        // The bundle holds the name without "#", while the query text adds it: name "art" gives
        // the query "#art".
        bundle.putStringArrayList("hashtags", arrayList);
        ((MainActivity)fragment.requireActivity()).navigateToClips("#" + name, bundle);
    }
}
