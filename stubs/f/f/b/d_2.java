package f.f.b;

// Stand-in for Mp4Composer's VideoFormatMimeType.
public enum d_2 {
    AVC
}
