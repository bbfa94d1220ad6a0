package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for Android-Image-Cropper's CropImageOptions. E and F keep their obfuscated names: two int
// options (a width and a height) that the app sets to 256; which pair of the library's size options
// they are is not known.
public class CropImageOptions implements Parcelable {
    public CropImageView.Guidelines guidelines;
    public int E;
    public int F;

    public void validate() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
