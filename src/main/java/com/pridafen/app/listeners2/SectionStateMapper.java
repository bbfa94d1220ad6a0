package com.pridafen.app.listeners2;

import androidx.arch.core.util.Function;

import com.pridafen.app.paging.ArticleSectionDataSource;

/**
 * Returns a news-section source's state, so the state can follow whichever source is current.
 */
public final class SectionStateMapper implements Function {
    public static final SectionStateMapper INSTANCE = new SectionStateMapper();

    @Override
    public Object apply(Object input) {
        return ((ArticleSectionDataSource) input).state;
    }
}
