// Stand-in for androidx.lifecycle.ViewModelStore (obfuscated name): view models by key.
package d.r;

import java.util.HashMap;

public class a0 {
    public final HashMap<String, y> a = new HashMap<>();

    public final void clear() {
        for (y model : a.values()) {
            model.a();
        }
        a.clear();
    }
}
