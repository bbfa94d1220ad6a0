/*
 * A named article section read from JSON, with unknown fields ignored.
 */
package com.pridafen.app.data.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ArticleSection {
    public int id;
    public String name;
}
