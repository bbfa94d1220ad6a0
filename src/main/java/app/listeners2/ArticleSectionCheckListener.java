/*
 * Keeps the news view model's list of selected section ids in step with a section's checkbox:
 * checking adds the id, unchecking removes it, and the list is then republished.
 */
package app.listeners2;

import android.widget.CompoundButton;

import com.pridafen.app.data.models.ArticleSection;
import com.pridafen.app.fragments.NewsFragment;

import java.util.List;

public final class ArticleSectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NewsFragment.SectionAdapter owner;
    public final ArticleSection section;

    public ArticleSectionCheckListener(NewsFragment.SectionAdapter owner, ArticleSection section) {
        this.owner = owner;
        this.section = section;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The list is edited in place, so getValue must be non-null here; posting the same list
        // afterwards tells observers it changed.
        List<Integer> sections = owner.fragment.viewModel.selectedSectionIds.getValue();
        // The contains checks keep ids unique; checking an already listed id 3 leaves the list as
        // it was.
        if (isChecked && !sections.contains(section.id)) {
            sections.add(Integer.valueOf(section.id));
        } else if (!isChecked && sections.contains(section.id)) {
            // Integer.valueOf selects remove(Object), so id 3 removes the value 3, not the element
            // at index 3.
            sections.remove(Integer.valueOf(section.id));
        }
        owner.fragment.viewModel.selectedSectionIds.postValue(sections);
    }
}
