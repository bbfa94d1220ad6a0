// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Completer: a = set, d = setException, b = setCancelled.
package d.g.a;

import java.util.concurrent.CompletableFuture;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class b {
    private final CompletableFuture future;

    public b(CompletableFuture<?> future) {
        this.future = future;
    }

    public boolean a(Object value) {
        return future.complete(value);
    }

    public boolean d(Throwable error) {
        return future.completeExceptionally(error);
    }

    public boolean b() {
        return future.cancel(false);
    }
}
