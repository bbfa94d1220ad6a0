package com.pridafen.app.data.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** A posted clip: video, its preview GIF and screenshot URLs, owner and sections. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Clip {
    public int id;
    public String video, screenshot, preview, description;
    @JsonProperty("views_count") public int viewsCount;
    @JsonProperty("likes_count") public int likesCount;
    @JsonProperty("comments_count") public int commentsCount;
    public boolean liked, saved;
    public User user;
    public Song song;
    public List<ClipSection> sections;
}
