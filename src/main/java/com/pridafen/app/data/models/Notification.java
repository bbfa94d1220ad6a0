package com.pridafen.app.data.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

/** A notice to the signed-in user about another user and, if any, a clip. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Notification {
    public int id;
    public String content;
    public User user;
    public Clip clip;
    @JsonProperty("created_at") public Date createdAt;
}
