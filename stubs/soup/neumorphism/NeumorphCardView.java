package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// Stand-in for Neumorphism's NeumorphCardView: a plain FrameLayout without shadows.
public class NeumorphCardView extends FrameLayout {
    public NeumorphCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShadowColorDark(int color) {
    }
}
