// RxJava 2 Disposable stand-in (h = dispose).
package h.d.a0.c;

public interface b {
    void h();
}
