package app.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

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
        ThreadsFragment.ThreadsAdapter threadsAdapter = this.adapter;
        Thread thread2 = this.thread;
        Fragment fragment = threadsAdapter.fragment;
        // Opens the chat through the navigator with "@" plus the username, the thread id and the
        // user's verified flag. The host must be a MainActivity.
        int i = ThreadsFragment.INITIAL_VALUE;
        ((MainActivity) fragment.requireActivity()).getNavController().navigate(new ChatOpenEvent(f.a.b.a.a.J("@").append(thread2.user.username).toString(), thread2.id, thread2.user.verified, null));
    }
}
