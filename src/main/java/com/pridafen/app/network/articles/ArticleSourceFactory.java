package com.pridafen.app.network.articles;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.paging.NewsDataSource;

/** News article sources for the given section ids, ad setting and page size. */
public class ArticleSourceFactory extends NewsDataSource.Factory {

    public ArticleSourceFactory(List<Integer> sections, boolean showAds, int pageSize) {
        this.sections = sections;
        this.showAds = showAds;
        this.pageSize = pageSize;
    }
}
