/*
 * Saves the Token body of a Retrofit response through the activity held by a TokenRetryCallback
 * when run.
 */
package app.listeners;

import com.pridafen.app.data.models.Token;

public final class TokenUpdateRunnable implements Runnable {
    public final TokenRetryCallback callback;
    public final retrofit2.Response response;

    public TokenUpdateRunnable(final TokenRetryCallback callback, final retrofit2.Response response) {
        this.callback = callback;
        this.response = response;
    }

    public TokenUpdateRunnable(final TokenCallback callback, final retrofit2.Response response) {
        // Adapts a TokenCallback by wrapping its activity in a new TokenRetryCallback.
        this(new TokenRetryCallback(callback.activity), response);
    }

    @Override
    public final void run() {
        // The raw response body is cast to Token.
        callback.activity.saveToken((Token) response.body());
    }
}
