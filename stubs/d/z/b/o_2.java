// Stand-in for androidx.recyclerview.widget.DividerItemDecoration under its obfuscated name.
package d.z.b;

import android.content.Context;

public class o_2 extends androidx.recyclerview.widget.DividerItemDecoration {
    public o_2(Context context, int orientation) {
        super(context, orientation);
    }
}
