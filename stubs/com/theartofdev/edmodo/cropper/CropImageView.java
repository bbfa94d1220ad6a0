package com.theartofdev.edmodo.cropper;

// Stand-in for Android-Image-Cropper's CropImageView: only its Guidelines enum is used.
public class CropImageView {
    public enum Guidelines { ON }
}
