// Stand-in for androidx.lifecycle.ViewModelProvider (real name; the work is in d.r.z).
package androidx.lifecycle;

import d.r.y;

public class ViewModelProvider extends d.r.z {
    public interface Factory extends b {
        <T extends ViewModel> T create(Class<T> modelClass);

        @Override
        @SuppressWarnings("unchecked")
        default <T extends y> T a(Class<T> modelClass) {
            return (T) create((Class) modelClass);
        }
    }

    public ViewModelProvider(ViewModelStoreOwner owner) {
        super(owner);
    }

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        super(store, factory);
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        return a(modelClass);
    }
}
