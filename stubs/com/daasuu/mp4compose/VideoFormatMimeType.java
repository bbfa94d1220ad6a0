package com.daasuu.mp4compose;

// Stand-in for Mp4Composer's VideoFormatMimeType.
public enum VideoFormatMimeType {
    AVC
}
