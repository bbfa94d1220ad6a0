/*
 * A promotion's title, description and image, read from JSON and passed in an Intent or Bundle as
 * a Parcelable.
 */
package com.pridafen.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** A promotion slide; image is a URL. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Promotion implements Parcelable {
    public String title, description, image;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match createFromParcel: title, description, image. Any of them may be
        // null, which writeString allows.
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(image);
    }

    public static final Creator<Promotion> CREATOR = new Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel in) {
            // Rebuilt field by field in the order writeToParcel wrote them.
            Promotion p = new Promotion();
            p.title = in.readString();
            p.description = in.readString();
            p.image = in.readString();
            return p;
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };
}
