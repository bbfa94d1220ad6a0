/*
 * Adds a section's id to, or removes it from, the view model's list of selected section ids as its
 * checkbox toggles. The list is changed in place and then set back so observers are told.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.pridafen.app.activities.SongPickerActivity;
import com.pridafen.app.data.models.SongSection;

import java.util.List;

public final class SongSectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SongPickerActivity.SectionAdapter adapter;
    public final SongSection section;

    public SongSectionCheckListener(final SongPickerActivity.SectionAdapter adapter, final SongSection section) {
        this.adapter = adapter;
        this.section = section;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        List<Integer> sectionIds = this.adapter.activity.viewModel.selectedSectionIds.getValue();
        // The contains checks keep each id in the list at most once and skip removing an id that
        // is absent.
        if (isChecked && !sectionIds.contains(this.section.id)) {
            sectionIds.add(this.section.id);
        } else if (!isChecked && sectionIds.contains(this.section.id)) {
            // Integer.valueOf makes remove match by value; remove(int) would treat the id as a
            // list index.
            sectionIds.remove(Integer.valueOf(this.section.id));
        }
        // Setting the same list back makes the LiveData notify its observers of the in-place
        // change.
        this.adapter.activity.viewModel.selectedSectionIds.setValue(sectionIds);
    }
}
