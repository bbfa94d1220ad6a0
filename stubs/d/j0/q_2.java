// Stand-in for androidx.work.WorkContinuation (obfuscated): b = then, a = enqueue (runs the chain in order).
package d.j0;

import java.util.ArrayList;
import java.util.List;

public class q_2 {
    private final d.j0.w.l_2 manager;
    private final List<t_2> chain = new ArrayList<>();

    public q_2(d.j0.w.l_2 manager, t_2 first) {
        this.manager = manager;
        chain.add(first);
    }

    public q_2 b(n_2 next) {
        chain.add(next);
        return this;
    }

    public void a() {
        manager.run(chain);
    }
}
