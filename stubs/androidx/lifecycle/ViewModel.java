// Stand-in for androidx.lifecycle.ViewModel (real name; state lives in d.r.y).
package androidx.lifecycle;

public abstract class ViewModel extends d.r.y {
}
