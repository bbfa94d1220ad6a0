package com.pridafen.app.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/** An ad slot: where it shows (location), its kind (banner/interstitial/native), its ad unit and,
 * in the player, how many clips play between two ads (interval); an image ad of the app's own
 * has its image and link. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Advertisement implements Parcelable {
    public String location, type, unit, image, link;
    public int interval;

    public int getInterval() {
        return interval;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(location);
        dest.writeString(type);
        dest.writeString(unit);
        dest.writeString(image);
        dest.writeString(link);
        dest.writeInt(interval);
    }

    public static final Creator<Advertisement> CREATOR = new Creator<Advertisement>() {
        @Override
        public Advertisement createFromParcel(Parcel in) {
            Advertisement a = new Advertisement();
            a.location = in.readString();
            a.type = in.readString();
            a.unit = in.readString();
            a.image = in.readString();
            a.link = in.readString();
            a.interval = in.readInt();
            return a;
        }

        @Override
        public Advertisement[] newArray(int size) {
            return new Advertisement[size];
        }
    };
}
