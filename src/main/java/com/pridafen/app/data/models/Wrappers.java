/*
 * Generic holders that Jackson fills from those envelopes, so an API call names its item type,
 * such as Paginated<Song>.
 */
package com.pridafen.app.data.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** The server's envelopes: {"data": item} and {"data": [items], "current_page", "last_page", "total"}. */
public class Wrappers {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Single<T> {
        public T data;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Paginated<T> {
        public List<T> data;
        /**
         * Page numbers as the server sends them; for example, currentPage 2 and lastPage 3 mean
         * the second of three pages.
         */
        @JsonProperty("current_page") public int currentPage;
        @JsonProperty("last_page") public int lastPage;
        public int total;
    }
}
