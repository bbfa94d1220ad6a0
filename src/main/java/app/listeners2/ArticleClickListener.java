/*
 * Click listener that passes the article it was built with, together with the adapter's fragment,
 * to NewsFragment.handleArticleClick(). The fragment is read from the adapter at click time, not
 * at construction.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.data.models.Article;
import com.pridafen.app.fragments.NewsFragment;

public final class ArticleClickListener implements View.OnClickListener {
    public final Article article;
    public final NewsFragment.ArticleAdapter adapter;

    public ArticleClickListener(NewsFragment.ArticleAdapter articleAdapter, Article article) {
        this.adapter = articleAdapter;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        NewsFragment.handleArticleClick(this.adapter.fragment, this.article);
    }
}
