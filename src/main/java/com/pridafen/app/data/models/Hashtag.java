package com.pridafen.app.data.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A hashtag and how many clips carry it. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Hashtag {
    public int id, clips;
    public String name;
}
