package com.pridafen.app.data.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/** The server's answer to a login: the token to send as "Authorization: Bearer". */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Token implements Serializable {
    public String token;
}
