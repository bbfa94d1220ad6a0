package com.pridafen.app.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/** New file names for media work in the app's files dir, and copies of picked content. */
public class FileUtils {
    /** A new (not yet existing) file, e.g. ".mp4" gives files/<random>.mp4. */
    public static File createFile(Context context, String extension) {
        return new File(context.getFilesDir(), UUID.randomUUID() + extension);
    }

    /** The content at uri copied into a new cache file; null when it cannot be read. */
    public static File copyToTempFile(Context context, Uri uri, String extension) {
        File file = new File(context.getCacheDir(), UUID.randomUUID() + extension);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            org.apache.commons.io.FileUtils.copyInputStreamToFile(in, file);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
