package com.pridafen.app.network.sections;

import com.pridafen.app.data.models.ArticleSection;
import com.pridafen.app.paging.ArticleSectionDataSource;

import app.paging.ListDataSource;
import d.r.q_2;

public class SectionSourceFactory extends ListDataSource.Factory<ArticleSection, ArticleSectionDataSource> {
    public final q_2<ArticleSectionDataSource> source = sourceLiveData;

    @Override
    protected ArticleSectionDataSource make() {
        return new ArticleSectionDataSource();
    }
}
