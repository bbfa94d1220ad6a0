// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter: a future the resolver's completer finishes.
package androidx.concurrent.futures;

import java.util.concurrent.CompletableFuture;

public final class CallbackToFutureAdapter {
    public static <T> CompletableFuture<T> getFuture(d.g.a.d_2 resolver) {
        CompletableFuture<T> future = new CompletableFuture<>();
        try {
            resolver.a(new d.g.a.b(future));
        } catch (Exception e) {
            future.completeExceptionally(e);
        }
        return future;
    }
}
