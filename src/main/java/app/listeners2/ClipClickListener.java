package app.listeners2;

import android.os.Bundle;
import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Clip;
import com.pridafen.app.data.models.ClipSection;
import com.pridafen.app.fragments.DiscoverFragment;

import java.util.ArrayList;

/**
 * Opens the clicked clip in MainActivity. The host activity must be a MainActivity, or the cast
 * throws.
 */
public final class ClipClickListener implements View.OnClickListener {
    public final DiscoverFragment.ClipAdapter owner;
    public final Clip clip;

    public ClipClickListener(DiscoverFragment.ClipAdapter clipAdapter, Clip clip) {
        this.owner = clipAdapter;
        this.clip = clip;
    }

    @Override
    public final void onClick(View view) {
        // sections must be non-null. An empty list sends an empty "sections" array.
        // Section ids are kept in order. For example, sections 4 and 9 give [4, 9].
        ArrayList<Integer> sectionIds = new ArrayList<>();
        for (ClipSection clipSection : clip.sections) {
            sectionIds.add(Integer.valueOf(clipSection.id));
        }
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("sections", sectionIds);
        ((MainActivity) owner.discoverFragment.requireActivity()).openClip(clip.id, bundle);
    }
}
