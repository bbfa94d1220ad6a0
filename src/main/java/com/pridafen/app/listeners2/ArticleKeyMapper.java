package com.pridafen.app.listeners2;

import com.pridafen.app.data.models.Article;

import app.ui.list.KeyedDiffCallback;

/** Keys articles by id, so the news list diff matches rows by article id. */
public final class ArticleKeyMapper implements KeyedDiffCallback.KeyExtractor<Article, Integer> {
    public static final ArticleKeyMapper INSTANCE = new ArticleKeyMapper();

    @Override
    public Integer extractKey(Article article) {
        return article.id;
    }
}
