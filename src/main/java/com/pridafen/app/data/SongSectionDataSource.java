/*
 * Pages all song sections from the API. searchSongSections is called with no query, starting from
 * page 1 and appending pages by the key each load passes on, through ListDataSource.load.
 */
package com.pridafen.app.data;

import com.pridafen.app.data.models.SongSection;
import com.pridafen.app.data.models.Wrappers;
import com.pridafen.app.models.SongSectionDataSourceBase;

import app.paging.ListDataSource;

/** The song sections (genres) of the song picker. */
public class SongSectionDataSource extends SongSectionDataSourceBase<Integer, SongSection> {
    private Wrappers.Paginated<SongSection> page(int n) {
        return ListDataSource.get(ListDataSource.api().searchSongSections(null, n));
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, SongSection> callback) {
        // With a null previous key the list only grows forward.
        ListDataSource.load(loadState, this::page, 1, (data, next) -> callback.onResult(data, null, next));
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, SongSection> callback) {
        ListDataSource.load(loadState, this::page, params.key, callback::onResult);
    }

    /**
     * Each make() returns a fresh source, so invalidating the current one reloads from page 1.
     */
    public static class Factory extends ListDataSource.Factory<SongSection, SongSectionDataSource> {
        @Override
        protected SongSectionDataSource make() {
            return new SongSectionDataSource();
        }
    }
}
