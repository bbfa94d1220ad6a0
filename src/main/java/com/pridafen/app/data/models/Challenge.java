/*
 * A challenge's hashtag and image, read from JSON and passed in an Intent or Bundle as a
 * Parcelable.
 */
package com.pridafen.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A hashtag challenge shown on Discover; image is a URL. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Challenge implements Parcelable {
    public String hashtag, image;

    @Override
    public int describeContents() {
        // Nothing in it holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order createFromParcel reads them back; changing one side alone would
        // swap hashtag and image.
        dest.writeString(hashtag);
        dest.writeString(image);
    }

    public static final Creator<Challenge> CREATOR = new Creator<Challenge>() {
        @Override
        public Challenge createFromParcel(Parcel in) {
            // There is no constructor that takes a Parcel, so the fields are filled one by one on
            // a fresh object.
            Challenge c = new Challenge();
            c.hashtag = in.readString();
            c.image = in.readString();
            return c;
        }

        @Override
        public Challenge[] newArray(int size) {
            return new Challenge[size];
        }
    };
}
