/*
 * Shows one Challenge's image and, on tap, opens the clip list filtered by that challenge's
 * hashtag. The challenge is read from the "challenge" argument in onCreate, before onViewCreated
 * binds the image. The click builds a one-element hashtag list and hands it, with a "#"-prefixed
 * title, to MainActivity.
 */
package app.listeners2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pridafen.app.R;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Challenge;

import java.util.ArrayList;

public class ChallengeFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;

    public Challenge challenge;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment was created without arguments; a missing
        // "challenge" key leaves the field null, and onViewCreated would then fail when it reads
        // the image.
        challenge = requireArguments().getParcelable("challenge");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_challenge, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        SimpleDraweeView imageView = view.findViewById(R.id.image);
        imageView.setImageURI(challenge.image);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The single hashtag is wrapped in a list because it is stored with
                // putStringArrayList.
                ArrayList<String> hashtags = new ArrayList<>();
                hashtags.add(challenge.hashtag);

                // The args carry the list under "hashtags"; the title passed with them gets a
                // leading "#", so hashtag dance becomes "#dance", and the host activity must be a
                // MainActivity for the cast.
                Bundle args = new Bundle();
                args.putStringArrayList("hashtags", hashtags);

                ((MainActivity) requireActivity()).navigateToClips("#" + challenge.hashtag, args);
            }
        });
    }
}
