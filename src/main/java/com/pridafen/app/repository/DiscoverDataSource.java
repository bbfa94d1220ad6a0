/*
 * Fetches page n of the Discover clip sections from the API with a null search query, passing the
 * call through the base class's get.
 */
package com.pridafen.app.repository;

import com.pridafen.app.data.models.ClipSection;
import com.pridafen.app.data.models.Wrappers;

import app.paging.ListDataSource;

/** The clip sections shown on Discover. */
public class DiscoverDataSource extends ListDataSource<ClipSection> {
    @Override
    protected Wrappers.Paginated<ClipSection> page(int n) {
        return get(api().searchClipSections(null, n));
    }
}
