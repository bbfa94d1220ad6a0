/*
 * Supplies the ListDataSource factory for Discover's clip sections. Each make call returns a new
 * DiscoverDataSource built without arguments, so every source loads the same feed.
 */
package app.base.core.data;

import com.pridafen.app.data.models.ClipSection;
import com.pridafen.app.repository.DiscoverDataSource;

import app.paging.ListDataSource;

public class ClipRepository {
    /** Makes the Discover clip-section sources. */
    public static class ClipFactory extends ListDataSource.Factory<ClipSection, DiscoverDataSource> {
        @Override
        protected DiscoverDataSource make() {
            return new DiscoverDataSource();
        }
    }
}
