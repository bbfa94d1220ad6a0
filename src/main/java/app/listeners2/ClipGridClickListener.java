/*
 * Click handler for one clip in a clip grid. It asks the hosting MainActivity to open that clip by
 * id and passes along the grid fragment's params.
 */
package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Clip;
import com.pridafen.app.fragments.ClipGridFragment;

public final class ClipGridClickListener implements View.OnClickListener {
    public final Clip clip;
    public final ClipGridFragment.ClipAdapter adapter;

    public ClipGridClickListener(ClipGridFragment.ClipAdapter clipAdapter, Clip clip) {
        this.adapter = clipAdapter;
        this.clip = clip;
    }

    @Override
    public final void onClick(View view) {
        ((MainActivity) adapter.fragment.requireActivity()).openClip(clip.id, adapter.fragment.params);
    }
}
