package app.listeners2;

import com.pridafen.app.fragments.DiscoverFragment;
import app.core.common.data.ClipListResponse;

public class DiscoverIdMapper implements d.c.a.c.a {

    public DiscoverIdMapper(DiscoverFragment.SectionHolder sectionHolder) {
    }

    @Override
    public Object e(Object obj) {
        // Maps a ClipListResponse to its loadState. The constructor argument is ignored.
        return ((ClipListResponse) obj).loadState;
    }
}
