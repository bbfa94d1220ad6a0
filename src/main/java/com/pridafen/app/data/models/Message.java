/*
 * A chat message's body and its user, with its creation time read from created_at; unknown JSON
 * fields are skipped.
 */
package com.pridafen.app.data.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Message {
    public int id;
    public String body;
    public User user;
    @JsonProperty("created_at") public Date createdAt;
}
