package f.p.a.d.b;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

// Stand-in for AppIntro's custom-layout slide builder: b_3 = background colour resource,
// b(int) = layout, a() = the slide fragment.
public class a {
    public int b_3;
    int layout;

    public void b(int layout) {
        this.layout = layout;
    }

    public Fragment a() {
        Bundle args = new Bundle();
        args.putInt("layout", layout);
        args.putInt("color", b_3);
        Fragment slide = new Slide();
        slide.setArguments(args);
        return slide;
    }

    public static class Slide extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(requireArguments().getInt("layout"), container, false);
            view.setBackgroundColor(inflater.getContext().getColor(requireArguments().getInt("color")));
            return view;
        }
    }
}
