package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;

// Stand-in for Fresco's SimpleDraweeView: shows local files and content Uris, never fetches from the network.
public class SimpleDraweeView extends ImageView {
    // Controller builder supplier that Fresco.initialize sets.
    public static f.j.l0.b.a.e_2 m;

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        Bitmap bitmap = null;
        String scheme = uri == null ? "http" : uri.getScheme();
        if (scheme == null || !scheme.startsWith("http")) {
            try (InputStream in = getContext().getContentResolver().openInputStream(
                    scheme == null ? Uri.fromFile(new File(uri.getPath())) : uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
        }
        if (bitmap != null) {
            setImageBitmap(bitmap);
        } else {
            setImageDrawable(null);
        }
    }

    public void setImageURI(String uri) {
        setImageURI(uri == null ? null : Uri.parse(uri));
    }

    public void setActualImageResource(int resId) {
        setImageResource(resId);
    }
}
