package com.pridafen.app.data.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** Whether an account already exists for the phone an OTP was sent to. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Exists {
    public boolean exists;
}
