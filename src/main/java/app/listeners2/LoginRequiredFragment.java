/*
 * Inflates the login-required layout, then once the view exists wires its login button to an
 * OpenLoginClickListener that receives this fragment.
 */
package app.listeners2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pridafen.app.R;

public class LoginRequiredFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_login_required, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This runs in onViewCreated, where the inflated view is available, so the button lookup
        // cannot miss the layout.
        view.findViewById(R.id.login).setOnClickListener(new OpenLoginClickListener(this));
    }
}
