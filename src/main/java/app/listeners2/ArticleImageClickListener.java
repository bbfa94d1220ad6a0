/*
 * Sends a click on an article's image to NewsFragment.handleArticleClick with the adapter's
 * fragment and the article bound at construction, so image and card clicks reach the same handler.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.data.models.Article;
import com.pridafen.app.fragments.NewsFragment;

public final class ArticleImageClickListener implements View.OnClickListener {
    public final NewsFragment.ArticleAdapter owner;
    public final Article article;

    public ArticleImageClickListener(NewsFragment.ArticleAdapter owner, Article article) {
        this.owner = owner;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        NewsFragment.handleArticleClick(this.owner.fragment, this.article);
    }
}
