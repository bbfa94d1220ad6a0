package com.pridafen.app.data.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/** A news article; "ad" marks a list slot that shows an ad instead. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Article {
    public int id;
    public String title, snippet, source, image, link;
    public boolean ad;
    @JsonProperty("published_at") public Date publishedAt;
}
