package com.heinrichreimersoftware.materialintro.slide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

// Stand-in for material-intro's SimpleSlide: its Builder (background colour resource, layout)
// builds the slide fragment.
public class SimpleSlide {
    public static class Builder {
        public int background;
        int layout;

        /**
         * This returns nothing, so calls cannot chain as with material-intro's builder.
         */
        public void layout(int layout) {
            this.layout = layout;
        }

        /**
         * This gives a Fragment, while material-intro's build gives a SimpleSlide.
         */
        public Fragment build() {
            Bundle args = new Bundle();
            args.putInt("layout", layout);
            args.putInt("color", background);
            Fragment slide = new SimpleSlideFragment();
            slide.setArguments(args);
            return slide;
        }
    }

    public static class SimpleSlideFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(requireArguments().getInt("layout"), container, false);
            view.setBackgroundColor(inflater.getContext().getColor(requireArguments().getInt("color")));
            return view;
        }
    }
}
