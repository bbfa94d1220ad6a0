package app.listeners2;

import androidx.arch.core.util.Function;

import com.pridafen.app.fragments.DiscoverFragment;
import app.core.common.data.ClipListDataSource;

public class DiscoverSectionStateMapper implements Function {

    public DiscoverSectionStateMapper(DiscoverFragment.SectionHolder sectionHolder) {
    }

    @Override
    public Object apply(Object obj) {
        // Maps a ClipListDataSource to its loadState. The constructor argument is ignored.
        return ((ClipListDataSource) obj).loadState;
    }
}
