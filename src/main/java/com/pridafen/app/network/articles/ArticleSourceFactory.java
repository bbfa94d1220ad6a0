package com.pridafen.app.network.articles;

import java.util.List;

import app.paging.NewsDataSource;
import d.r.q_2;

/** News article sources for the given section ids, ad setting and page size. */
public class ArticleSourceFactory extends NewsDataSource.Factory {
    public final q_2<NewsDataSource> source = sourceLiveData;

    public ArticleSourceFactory(List<Integer> items, boolean showAds, int pageSize) {
        this.items = items;
        this.showAds = showAds;
        this.pageSize = pageSize;
    }
}
