// Stand-in for recyclerview-animators' other adapter wrapper (j.b.a.a.c_2): same plain hand-on as j.b.a.a.b.
package j.b.a.a;

import androidx.recyclerview.widget.RecyclerView;

public class c_2 extends b {
    public c_2(RecyclerView.Adapter<?> adapter) {
        super(adapter);
    }
}
