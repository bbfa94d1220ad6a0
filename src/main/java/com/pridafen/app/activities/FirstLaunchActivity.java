/*
 * Shows a full-screen intro made of three white pages, taken in order from the layouts
 * intro_fragment_1 to intro_fragment_3.
 */
package com.pridafen.app.activities;

import android.os.Bundle;

import com.heinrichreimersoftware.materialintro.app.IntroActivity;
import com.heinrichreimersoftware.materialintro.slide.SimpleSlide;
import com.pridafen.app.R;

public class FirstLaunchActivity extends IntroActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place during the base class's own
        // creation.
        fullscreen = true;
        super.onCreate(savedInstanceState);
        // Three intro pages are added in display order, each with a white background.
        SimpleSlide.Builder page = new SimpleSlide.Builder();
        page.background = R.color.white;
        page.layout(R.layout.intro_fragment_1);
        addSlide(page.build());
        page = new SimpleSlide.Builder();
        page.background = R.color.white;
        page.layout(R.layout.intro_fragment_2);
        addSlide(page.build());
        page = new SimpleSlide.Builder();
        page.background = R.color.white;
        page.layout(R.layout.intro_fragment_3);
        addSlide(page.build());
    }

}
