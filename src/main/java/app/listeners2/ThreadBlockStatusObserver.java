/*
 * Shows a notice about blocking in a message thread, choosing the text from the other user's two
 * block flags. It hides the notice when the thread is null or neither flag is set.
 */
package app.listeners2;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.pridafen.app.R;
import com.pridafen.app.data.models.User;

public final class ThreadBlockStatusObserver implements Observer {

    public final TextView statusText;

    public ThreadBlockStatusObserver(TextView statusText) {
        this.statusText = statusText;
    }

    @Override
    public final void onChanged(Object object) {
        com.pridafen.app.data.models.Thread thread = (com.pridafen.app.data.models.Thread) object;
        if (thread != null) {
            User user = thread.user;
            boolean blocked = user.blocked;
            // The case with both flags set is checked first and gets its own message, so the
            // single-flag checks below see only one flag true.
            if (blocked && user.blocking) {
                statusText.setText(R.string.message_blocking_both);
                statusText.setVisibility(View.VISIBLE);
                return;
            }
            if (blocked) {
                statusText.setText(R.string.message_blocked);
                statusText.setVisibility(View.VISIBLE);
                return;
            }
            if (user.blocking) {
                statusText.setText(R.string.message_blocking);
                statusText.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Also reached for a null thread, which clears any notice left from an earlier value.
        statusText.setVisibility(View.GONE);
    }
}
