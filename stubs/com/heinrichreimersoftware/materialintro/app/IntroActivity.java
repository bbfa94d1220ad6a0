package com.heinrichreimersoftware.materialintro.app;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

// Stand-in for material-intro's IntroActivity: shows the slides added with addSlide one at a time;
// Next goes on, Skip or Next on the last slide finishes.
public class IntroActivity extends AppCompatActivity {
    /**
     * This has no effect here, unlike material-intro's fullscreen setting.
     */
    public boolean fullscreen;
    final ArrayList<Fragment> slides = new ArrayList<>();
    FrameLayout pages;
    int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pages = new FrameLayout(this);
        pages.setId(android.view.View.generateViewId());
        root.addView(pages, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        Button skip = new Button(this);
        skip.setText("Skip");
        skip.setOnClickListener(v -> finish());
        bar.addView(skip);
        Button next = new Button(this);
        next.setText("Next");
        next.setOnClickListener(v -> {
            // Slides change only through these buttons here, while material-intro also pages by
            // swiping.
            if (current + 1 < slides.size()) show(current + 1); else finish();
        });
        bar.addView(next);
        root.addView(bar);
        setContentView(root);
    }

    public void addSlide(Fragment slide) {
        slides.add(slide);
        if (slides.size() == 1) show(0);
    }

    void show(int index) {
        current = index;
        getFragmentManager().beginTransaction().replace(pages.getId(), slides.get(index)).commit();
    }
}
