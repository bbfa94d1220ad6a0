/*
 * Pages through the news sections: page n comes from searchArticleSections with null as first
 * argument, unwrapped by get.
 */
package com.pridafen.app.paging;

import com.pridafen.app.data.models.ArticleSection;
import com.pridafen.app.data.models.Wrappers;

import app.paging.ListDataSource;

/** The news sections. */
public class ArticleSectionDataSource extends ListDataSource<ArticleSection> {
    @Override
    protected Wrappers.Paginated<ArticleSection> page(int n) {
        return get(api().searchArticleSections(null, n));
    }
}
