package com.pridafen.app.paging;

import app.paging.SearchDataSource;

public class HashtagDataSource {
    /** Hashtag search sources, starting from the given query. */
    public static class Factory extends SearchDataSource.Factory {
        public Factory(String query) {
            this.query = query;
        }
    }
}
