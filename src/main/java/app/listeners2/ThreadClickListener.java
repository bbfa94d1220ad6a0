/*
 * Click handler for a chat thread row. It navigates through the activity's nav controller with a
 * ChatOpenEvent built from the thread.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.ChatOpenEvent;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Thread;
import com.pridafen.app.fragments.ThreadsFragment;

public final class ThreadClickListener implements View.OnClickListener {
    public final ThreadsFragment.ThreadsAdapter adapter;
    public final Thread thread;

    public ThreadClickListener(ThreadsFragment.ThreadsAdapter threadsAdapter, Thread thread) {
        this.adapter = threadsAdapter;
        this.thread = thread;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) adapter.fragment.requireActivity()).getNavController().navigate(new ChatOpenEvent("@" + thread.user.username, thread.id, thread.user.verified, null));
    }
}
