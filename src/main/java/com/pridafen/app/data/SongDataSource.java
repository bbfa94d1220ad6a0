/*
 * Pages song search results from the API for one query and one list of section ids. loadInitial
 * asks for page 1 with no previous key, and loadAfter asks for the page in params.key. Both hand
 * the page fetch and the result callback to ListDataSource.load, which supplies the data and the
 * next key.
 */
package com.pridafen.app.data;

import com.pridafen.app.data.models.Song;
import com.pridafen.app.data.models.Wrappers;
import com.pridafen.app.models.SongDataSourceBase;

import java.util.List;

import app.paging.ListDataSource;

/** Songs matching a query and the chosen song sections. */
public class SongDataSource extends SongDataSourceBase<Integer, Song> {
    /**
     * Fixed for each source; changing them needs a new source from Factory.
     */
    public final String query;
    public final List<Integer> sections;

    public SongDataSource(String query, List<Integer> sections) {
        this.query = query;
        this.sections = sections;
    }

    private Wrappers.Paginated<Song> page(int n) {
        return ListDataSource.get(ListDataSource.api().searchSongs(query, sections, n));
    }

    @Override
    public void loadInitial(LoadInitialParams<Integer> params, LoadInitialCallback<Integer, Song> callback) {
        ListDataSource.load(loadState, this::page, 1, (data, next) -> callback.onResult(data, null, next));
    }

    @Override
    public void loadAfter(LoadParams<Integer> params, LoadCallback<Integer, Song> callback) {
        // params.key is the next key passed on by the previous load.
        ListDataSource.load(loadState, this::page, params.key, callback::onResult);
    }

    /** Sources for the current query and sections; changes take effect when the current source is invalidated. */
    public static class Factory extends ListDataSource.Factory<Song, SongDataSource> {
        public String query;
        public List<Integer> sections;

        public Factory(String query, List<Integer> sections) {
            this.query = query;
            this.sections = sections;
        }

        @Override
        protected SongDataSource make() {
            // Each new source copies the factory's query and sections as they are at that moment.
            return new SongDataSource(query, sections);
        }
    }
}
