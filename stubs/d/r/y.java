// Stand-in for androidx.lifecycle.ViewModel (obfuscated name); a() = onCleared.
package d.r;

public abstract class y {
    public void a() {
    }
}
