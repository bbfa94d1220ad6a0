package com.pridafen.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pridafen.app.R;


import f.e.a.g_2;
import f.e.a.l.u.r_2;
import f.e.a.p.d_2;
import f.e.a.p.i.i_2;
import app.listeners.InterstitialCloseClickListener;
import app.listeners.LinkClickListener;

/**
 * Shows a full-screen image from the "image" extra. Tapping the image opens "link", and a failed
 * load closes the screen.
 */
public class InterstitialAdActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial_ad);

        // "image" must be present, since endsWith is called on it without a null check.
        String image = getIntent().getStringExtra("image");
        String link = getIntent().getStringExtra("link");

        findViewById(R.id.close).setOnClickListener(new InterstitialCloseClickListener(this));
        ImageView imageView = findViewById(R.id.image);
        View loadingView = findViewById(R.id.loading);
        g_2 gR;
        d_2 listener;
        // The suffix check is case-sensitive, so "ad.GIF" goes to the non-GIF branch.
        if (image.endsWith(".gif")) {
            gR = f.e.a.b.b(this).k.c(this).k();
            gR.K = image;
            gR.O = true;
            listener = new d_2() {
                @Override
                public boolean b(Object resource, Object model, i_2 target,
                                 f.e.a.l.a dataSource, boolean isFirstResource) {
                    loadingView.setVisibility(View.GONE);
                    return false;
                }
                @Override
                public boolean a(r_2 e, Object model,
                                 i_2 target, boolean isFirstResource) {
                    // Closes the screen on a failed load rather than leaving it empty behind the
                    // loading view.
                    finish();
                    return true;
                }
            };
        } else {
            gR = f.e.a.b.b(this).k.c(this).j();
            gR.K = image;
            gR.O = true;
            listener = new d_2() {
                @Override
                public boolean b(Object resource, Object model, i_2 target,
                                 f.e.a.l.a dataSource, boolean isFirstResource) {
                    loadingView.setVisibility(View.GONE);
                    return false;
                }
                @Override
                public boolean a(r_2 e, Object model,
                                 i_2 target, boolean isFirstResource) {
                    finish();
                    return true;
                }
            };
        }
        gR.L = null;
        gR.u(listener);
        gR.B(imageView);
        // Set after the load starts, so the link also works while the image is still loading.
        imageView.setOnClickListener(new LinkClickListener(this, link));
    }

}
