/*
 * For a logged-in user, prefills the comment input with a mention of the comment's author, focuses
 * it and opens the soft keyboard; otherwise shows a login-required toast. The input view is looked
 * up in the fragment's root view on each click, so that view must exist.
 */
package app.listeners2;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.pridafen.app.R;
import com.pridafen.app.data.models.Comment;
import com.pridafen.app.fragments.CommentsFragment;
import com.stfalcon.chatkit.messages.MessageInput;

public final class MentionClickListener implements View.OnClickListener {
    public final Comment comment;
    public final CommentsFragment.CommentsAdapter adapter;

    public MentionClickListener(CommentsFragment.CommentsAdapter commentsAdapter, Comment comment) {
        this.adapter = commentsAdapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        CommentsFragment commentsFragment = adapter.fragment;
        if (commentsFragment.sharedViewModel.loggedIn) {
            // The trailing space lets the user type straight after the mention; a username of "x"
            // gives "@x ", of length 3.
            String mention = "@" + comment.user.username + " ";
            EditText inputEditText = ((MessageInput) commentsFragment.mView.findViewById(R.id.input)).getInputEditText();
            inputEditText.setText(mention);
            // Places the cursor after the mention, at index 3 in that example.
            inputEditText.setSelection(mention.length());
            inputEditText.requestFocus();
            Context context = commentsFragment.requireContext();
            // Looks up the input method service, falling back to the legacy service name map before API 23
            int sdk = Build.VERSION.SDK_INT;
            Object systemService;
            // getSystemService(Class) exists only from API 23, hence the lookup by service name on
            // older versions.
            if (sdk >= 23) {
                systemService = context.getSystemService(InputMethodManager.class);
            } else {
                String systemServiceName;
                if (sdk >= 23) {
                    systemServiceName = context.getSystemServiceName(InputMethodManager.class);
                } else {
                    systemServiceName = ContextCompat.LegacyServiceMapHolder.SERVICES.get(InputMethodManager.class);
                }
                systemService = systemServiceName != null ? context.getSystemService(systemServiceName) : null;
            }
            ((InputMethodManager) systemService).showSoftInput(inputEditText, InputMethodManager.SHOW_IMPLICIT);
            return;
        }
        Toast.makeText(commentsFragment.requireContext(), R.string.login_required_message, Toast.LENGTH_SHORT).show();
    }
}
