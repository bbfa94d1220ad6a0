/*
 * Shows a full-screen ad image whose URL and target link come from the intent extras "image" and
 * "link". Glide loads the image, and the loading view is hidden once the image is ready. If
 * loading fails, the activity finishes. Tapping the image goes to LinkClickListener with the link,
 * and the close button goes to InterstitialCloseClickListener.
 */
package com.pridafen.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.pridafen.app.R;

import app.listeners.InterstitialCloseClickListener;
import app.listeners.LinkClickListener;

public class InterstitialAdActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial_ad);

        // Must be non-null, because its suffix is tested below.
        String image = getIntent().getStringExtra("image");
        String link = getIntent().getStringExtra("link");

        findViewById(R.id.close).setOnClickListener(new InterstitialCloseClickListener(this));
        ImageView imageView = findViewById(R.id.image);
        View loadingView = findViewById(R.id.loading);
        RequestBuilder requestBuilder;
        RequestListener listener;
        // The suffix test is case-sensitive: "ad.gif" loads as an animated GIF, but "ad.GIF" takes
        // the bitmap path.
        if (image.endsWith(".gif")) {
            requestBuilder = Glide.get(this).getRequestManagerRetriever().get(this).asGif();
            requestBuilder.model = image;
            requestBuilder.isModelSet = true;
            listener = new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target,
                                 DataSource dataSource, boolean isFirstResource) {
                    loadingView.setVisibility(View.GONE);
                    // Returning false lets Glide go on and place the resource into the ImageView.
                    return false;
                }
                @Override
                public boolean onLoadFailed(GlideException e, Object model,
                                 Target target, boolean isFirstResource) {
                    finish();
                    // Returning true marks the failure as handled, so Glide does no further error
                    // handling, and the ad simply closes.
                    return true;
                }
            };
        } else {
            requestBuilder = Glide.get(this).getRequestManagerRetriever().get(this).asBitmap();
            requestBuilder.model = image;
            requestBuilder.isModelSet = true;
            listener = new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target,
                                 DataSource dataSource, boolean isFirstResource) {
                    loadingView.setVisibility(View.GONE);
                    return false;
                }
                @Override
                public boolean onLoadFailed(GlideException e, Object model,
                                 Target target, boolean isFirstResource) {
                    finish();
                    return true;
                }
            };
        }
        // Clearing the list first makes the listener added next the only one attached to this
        // request.
        requestBuilder.requestListeners = null;
        requestBuilder.addListener(listener);
        requestBuilder.into(imageView);
        imageView.setOnClickListener(new LinkClickListener(this, link));
    }

}
