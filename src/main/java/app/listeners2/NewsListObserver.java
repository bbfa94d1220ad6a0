package app.listeners2;

import androidx.lifecycle.Observer;
import androidx.paging.DataSource;

import app.paging.NewsDataSource;

import com.pridafen.app.fragments.NewsFragment;

import java.util.List;

public final class NewsListObserver implements Observer {
    public final NewsFragment fragment;

    public NewsListObserver(NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // The items are stored on the factory before the current source is invalidated. With no
        // source yet, only the items are stored.
        NewsDataSource.Factory factory = this.fragment.viewModel.articleFactory;
        factory.sections = (List) obj;
        DataSource source = factory.sourceLiveData.getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
