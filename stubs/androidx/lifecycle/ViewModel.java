// Stand-in for androidx.lifecycle.ViewModel; onCleared is public here, as the app calls it when it replaces a model.
package androidx.lifecycle;

public abstract class ViewModel {
    public void onCleared() {
    }
}
