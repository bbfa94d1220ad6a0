package com.pridafen.app.data.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** A user as the server sends it; "me" marks the signed-in user, whose email and phone it sends too. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class User {
    public int id;
    public String name, username, photo, bio, email, phone;
    public boolean me, verified, followed, blocked, blocking;
    @JsonProperty("clips_count") public int clipsCount;
    @JsonProperty("followers_count") public int followersCount;
    @JsonProperty("followed_count") public int followedCount;
    @JsonProperty("likes_count") public int likesCount;
    @JsonProperty("views_count") public int viewsCount;
    public List<UserLink> links;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class UserLink {
        public String type, url;
    }
}
