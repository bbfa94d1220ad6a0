/*
 * Builds ClipListDataSource instances for one params bundle. Each make call returns a new source
 * that holds this same bundle, so every source from one factory asks the server with the same
 * filters.
 */
package app.base.core.data;

import android.os.Bundle;

import com.pridafen.app.data.models.Clip;

import app.core.common.data.ClipListDataSource;
import app.paging.ListDataSource;

public class ClipListRepository {
    /** Makes the clip sources for one params bundle. */
    public static class ClipSourceFactory extends ListDataSource.Factory<Clip, ClipListDataSource> {
        public final Bundle params;

        public ClipSourceFactory(Bundle params) {
            this.params = params;
        }

        @Override
        protected ClipListDataSource make() {
            // The bundle is passed on as it is, so a change to it after construction reaches the
            // sources made later.
            return new ClipListDataSource(params);
        }
    }
}
