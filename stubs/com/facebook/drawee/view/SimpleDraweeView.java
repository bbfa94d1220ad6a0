package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier;

// Stand-in for Fresco's SimpleDraweeView: shows files, content Uris and http(s) URLs, loaded off the main thread by the
// Glide stand-in's loader; it shows nothing while loading or when the image cannot be had.
public class SimpleDraweeView extends ImageView {
    // Controller builder supplier that Fresco.initialize sets.
    public static PipelineDraweeControllerBuilderSupplier sDraweeControllerBuilderSupplier;
    // The Uri asked for last: an older load that ends later is dropped.
    private Uri requested;

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        requested = uri;
        setImageDrawable(null);
        com.bumptech.glide.RequestBuilder.load(getContext(), uri, bitmap -> {
            if (requested == uri && bitmap != null) {
                setImageBitmap(bitmap);
            }
        });
    }

    public void setImageURI(String uri) {
        setImageURI(uri == null ? null : Uri.parse(uri));
    }

    public void setActualImageResource(int resId) {
        requested = null;
        setImageResource(resId);
    }
}
