// Stand-in for androidx.lifecycle.ViewModelProvider (obfuscated name): one view model per store and class; a() = get.
package d.r;

import androidx.lifecycle.ViewModelStoreOwner;

public class z {
    /** Factory: a() = create. */
    public interface b {
        <T extends y> T a(Class<T> modelClass);
    }

    /** KeyedFactory: c() = create(key, class). */
    public abstract static class c_2 implements b {
        public abstract <T extends y> T c(String key, Class<T> modelClass);
    }

    /** OnRequeryFactory: b() = onRequery. */
    public static class e_2 {
        public void b(y model) {
        }
    }

    private final a0 store;
    private final b factory;

    public z(ViewModelStoreOwner owner) {
        this(owner.getViewModelStore(), new b() {
            @Override
            public <T extends y> T a(Class<T> modelClass) {
                try {
                    return modelClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
        });
    }

    public z(a0 store, b factory) {
        this.store = store;
        this.factory = factory;
    }

    public <T extends y> T a(Class<T> modelClass) {
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        y model = store.a.get(key);
        if (!modelClass.isInstance(model)) {
            model = factory.a(modelClass);
            store.a.put(key, model);
        }
        return modelClass.cast(model);
    }
}
