/*
 * Click handler that does the same as DiscoverSectionClickListener. It hands adapter.outer,
 * section.name and section.id to DiscoverFragment.navigateToSection, so both listeners lead to the
 * same section screen.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.data.models.ClipSection;
import com.pridafen.app.fragments.DiscoverFragment;

public final class DiscoverSectionTapListener implements View.OnClickListener {
    public final DiscoverFragment.SectionAdapter adapter;
    public final ClipSection section;

    public DiscoverSectionTapListener(DiscoverFragment.SectionAdapter sectionAdapter, ClipSection clipSection) {
        this.adapter = sectionAdapter;
        this.section = clipSection;
    }

    @Override
    public final void onClick(View view) {
        DiscoverFragment.navigateToSection(adapter.outer, section.name, section.id);
    }
}
