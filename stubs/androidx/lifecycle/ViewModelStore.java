// Stand-in for androidx.lifecycle.ViewModelStore (the map and clear() live in d.r.a0).
package androidx.lifecycle;

public class ViewModelStore extends d.r.a0 {
}
