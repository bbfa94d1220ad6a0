package app.listeners;

import com.pridafen.app.data.models.Token;

/**
 * Saves the token carried in the response body through the activity held by the retry callback.
 */
public final class TokenUpdateRunnable implements Runnable {
    public final TokenRetryCallback mainActivityRef;
    public final s.a0 response;

    public TokenUpdateRunnable(final TokenRetryCallback mainActivity, final s.a0 _response) {
        mainActivityRef = mainActivity;
        response = _response;
    }

    @Override
    public final void run() {
        mainActivityRef.activity.saveToken((Token) response.b);
    }
}
