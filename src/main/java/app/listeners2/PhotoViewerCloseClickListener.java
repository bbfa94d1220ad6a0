/*
 * Click handler that closes the photo viewer by calling navigateBack on the hosting activity,
 * which must be a MainActivity for the cast to succeed.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.fragments.PhotoViewerFragment;

public final class PhotoViewerCloseClickListener implements View.OnClickListener {
    public final PhotoViewerFragment fragment;

    public PhotoViewerCloseClickListener(PhotoViewerFragment photoViewerFragment) {
        this.fragment = photoViewerFragment;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) this.fragment.requireActivity()).navigateBack();
    }
}
