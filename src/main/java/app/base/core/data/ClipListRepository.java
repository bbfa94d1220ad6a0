package app.base.core.data;

import android.os.Bundle;

import com.pridafen.app.data.models.Clip;

import app.core.common.data.ClipListResponse;
import app.paging.ListDataSource;

public class ClipListRepository {
    /** Makes the clip sources for one params bundle. */
    public static class ClipDataSource extends ListDataSource.Factory<Clip, ClipListResponse> {
        public final Bundle params;

        public ClipDataSource(Bundle params) {
            this.params = params;
        }

        @Override
        protected ClipListResponse make() {
            return new ClipListResponse(params);
        }
    }
}
