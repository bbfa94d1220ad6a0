// Stand-in for androidx.lifecycle.ViewModelProvider: one view model per store and class.
package androidx.lifecycle;

public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    public abstract static class KeyedFactory implements Factory {
        public abstract <T extends ViewModel> T create(String key, Class<T> modelClass);
    }

    public static class OnRequeryFactory {
        public void onRequery(ViewModel viewModel) {
        }
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this(owner.getViewModelStore(), new Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                try {
                    return modelClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
        });
    }

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        // A class with no canonical name gives a key ending in null here, where androidx throws
        // IllegalArgumentException for local and anonymous classes.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        ViewModel model = store.mMap.get(key);
        if (!modelClass.isInstance(model)) {
            model = factory.create(modelClass);
            store.mMap.put(key, model);
        }
        return modelClass.cast(model);
    }
}
