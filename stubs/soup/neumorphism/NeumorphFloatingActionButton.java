package soup.neumorphism;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

// Stand-in for Neumorphism's NeumorphFloatingActionButton: a plain ImageButton.
public class NeumorphFloatingActionButton extends ImageButton {
    public NeumorphFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
