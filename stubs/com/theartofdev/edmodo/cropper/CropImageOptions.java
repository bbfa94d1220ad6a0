package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for Android-Image-Cropper's CropImageOptions: i = guidelines, E/F = max result size, a() = validate.
public class CropImageOptions implements Parcelable {
    public CropImageView.Guidelines i;
    public int E;
    public int F;

    public void a() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
