// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter: a future the resolver's completer finishes.
package androidx.concurrent.futures;

import java.util.concurrent.CompletableFuture;

public final class CallbackToFutureAdapter {
    /**
     * Returns a CompletableFuture and ignores the tag attachCompleter returns, unlike the library,
     * which returns a ListenableFuture labelled with that tag.
     */
    public static <T> CompletableFuture<T> getFuture(Resolver<T> resolver) {
        CompletableFuture<T> future = new CompletableFuture<>();
        try {
            resolver.attachCompleter(new Completer<>(future));
        } catch (Exception e) {
            future.completeExceptionally(e);
        }
        return future;
    }

    public interface Resolver<T> {
        Object attachCompleter(Completer<T> completer) throws Exception;
    }

    /** Completes the future it was made for. */
    public static final class Completer<T> {
        private final CompletableFuture<T> future;

        public Completer(CompletableFuture<T> future) {
            this.future = future;
        }

        public boolean set(T value) {
            return future.complete(value);
        }

        public boolean setException(Throwable error) {
            return future.completeExceptionally(error);
        }

        public boolean setCancelled() {
            return future.cancel(false);
        }
    }
}
