package com.pridafen.app.data.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/** A song for the recorder; audio and cover are URLs, duration is in seconds. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Song implements Serializable {
    public int id, duration;
    public String title, artist, album, audio, cover, details;
}
