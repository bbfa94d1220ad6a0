// Over-scroll decorator stand-in: lists scroll plainly (no bounce effect).
package h.d.z;

import android.view.View;

public final class a {
    public static void H(View list, int orientation) {
    }
}
