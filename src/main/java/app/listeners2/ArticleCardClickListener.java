/*
 * Sends a click on an article card to NewsFragment.handleArticleClick. It passes the fragment held
 * by the owning adapter and the article that was captured when the listener was built for that
 * row.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.data.models.Article;
import com.pridafen.app.fragments.NewsFragment;

public final class ArticleCardClickListener implements View.OnClickListener {
    public final NewsFragment.ArticleAdapter owner;
    public final Article article;

    public ArticleCardClickListener(NewsFragment.ArticleAdapter owner, Article article) {
        this.owner = owner;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        NewsFragment.handleArticleClick(this.owner.fragment, this.article);
    }
}
