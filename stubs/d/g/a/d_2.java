// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Resolver: a = attachCompleter.
package d.g.a;

public interface d_2 {
    Object a(b completer) throws Exception;
}
