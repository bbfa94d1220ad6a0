/*
 * Supplies the news sections for paging: each make() builds a new ArticleSectionDataSource, which
 * asks searchArticleSections for each page.
 */
package com.pridafen.app.network.sections;

import androidx.lifecycle.MutableLiveData;

import com.pridafen.app.data.models.ArticleSection;
import com.pridafen.app.paging.ArticleSectionDataSource;

import app.paging.ListDataSource;

public class SectionSourceFactory extends ListDataSource.Factory<ArticleSection, ArticleSectionDataSource> {

    @Override
    protected ArticleSectionDataSource make() {
        return new ArticleSectionDataSource();
    }
}
