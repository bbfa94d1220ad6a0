// Stand-in for androidx.lifecycle.ViewModelStore: view models by key (mMap is public here, as the app reads it).
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    public final HashMap<String, ViewModel> mMap = new HashMap<>();

    public final void clear() {
        for (ViewModel model : mMap.values()) {
            model.onCleared();
        }
        mMap.clear();
    }
}
