/*
 * Pages through the comments of one clip. The factory keeps the clip id and makes a new
 * CommentsDataSource on each call. Each source's page(n) asks the API for page n of that clip's
 * comments and hands the call to get.
 */
package app.core.common.data;

import com.pridafen.app.data.models.Comment;
import com.pridafen.app.data.models.Wrappers;

import app.paging.ListDataSource;

/** The comments on one clip. */
public class CommentsDataSource extends ListDataSource<Comment> {
    public final int clipId;

    public CommentsDataSource(int clipId) {
        this.clipId = clipId;
    }

    @Override
    protected Wrappers.Paginated<Comment> page(int n) {
        // The page number comes from ListDataSource; clipId stays the same for the source's whole
        // life.
        return get(api().getClipComments(clipId, n));
    }

    public static class CommentsDataSourceFactory extends ListDataSource.Factory<Comment, CommentsDataSource> {
        public final int clipId;

        public CommentsDataSourceFactory(int clipId) {
            this.clipId = clipId;
        }

        @Override
        protected CommentsDataSource make() {
            return new CommentsDataSource(clipId);
        }
    }
}
