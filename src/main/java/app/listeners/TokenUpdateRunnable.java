package app.listeners;

import com.pridafen.app.data.models.Token;

/**
 * Saves the token carried in the response body through the activity held by the retry callback.
 */
public final class TokenUpdateRunnable implements Runnable {
    public final TokenRetryCallback mainActivityRef;
    public final retrofit2.Response response;

    public TokenUpdateRunnable(final TokenRetryCallback mainActivity, final retrofit2.Response _response) {
        mainActivityRef = mainActivity;
        response = _response;
    }

    public TokenUpdateRunnable(final TokenCallback callback, final retrofit2.Response _response) {
        this(new TokenRetryCallback(callback.activity), _response);
    }

    @Override
    public final void run() {
        mainActivityRef.activity.saveToken((Token) response.body());
    }
}
