package com.pridafen.app.data.entities;

import java.io.Serializable;

/** A clip kept on the device to post later: one row of the drafts table. */
public class Draft implements Serializable {
    public int id;
    public String video, screenshot, preview, description, language;
    public boolean isPrivate, hasComments;
    public Integer songId;
}
