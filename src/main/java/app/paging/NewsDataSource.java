package app.paging;

import com.pridafen.app.data.models.Article;
import com.pridafen.app.data.models.Wrappers;

import java.util.List;

/** News articles of the chosen sections, pageSize a page; with ads, each page ends in an ad slot. */
public class NewsDataSource extends ListDataSource<Article> {
    public final List<Integer> sections;
    public final boolean showAds;
    public final int pageSize;

    public NewsDataSource(List<Integer> sections, boolean showAds, int pageSize) {
        this.sections = sections;
        this.showAds = showAds;
        this.pageSize = pageSize;
    }

    @Override
    protected Wrappers.Paginated<Article> page(int n) {
        Wrappers.Paginated<Article> page = get(api().searchArticles(null, sections, n, pageSize));
        if (page != null && showAds && !page.data.isEmpty()) {
            Article ad = new Article();
            ad.ad = true;
            // Ad slots get negative ids so they never share a key with an article.
            ad.id = -n;
            page.data.add(ad);
        }
        return page;
    }

    /** Sources for the current section ids; a change takes effect when the current source is invalidated. */
    public static class Factory extends ListDataSource.Factory<Article, NewsDataSource> {
        public List<Integer> sections;
        public boolean showAds;
        public int pageSize;

        @Override
        protected NewsDataSource make() {
            return new NewsDataSource(sections, showAds, pageSize);
        }
    }
}
