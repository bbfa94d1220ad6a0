/*
 * Handles a tap on the verification request screen by returning to the previous screen through
 * navigateBack on the hosting MainActivity. The fragment must be attached to that activity.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.fragments.RequestVerificationFragment;

public final class VerificationClickListener implements View.OnClickListener {
    public final RequestVerificationFragment fragment;

    public VerificationClickListener(RequestVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) fragment.requireActivity()).navigateBack();
    }


}
