package com.pridafen.app.data.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A chat with one other user and its latest message. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Thread {
    public int id;
    public User user;
    public Message latest;
}
