package app.listeners2;

import android.view.View;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Clip;
import com.pridafen.app.fragments.ClipGridFragment;

public final class ClipClickListener2 implements View.OnClickListener {
    public final Clip clip;
    public final ClipGridFragment.ClipAdapter holder;

    public ClipClickListener2(ClipGridFragment.ClipAdapter clipAdapter, Clip clip2) {
        this.holder = clipAdapter;
        this.clip = clip2;
    }

    @Override
    public final void onClick(View view) {
        ClipGridFragment.ClipAdapter clipAdapter = this.holder;
        Clip clip2 = this.clip;
        ClipGridFragment clipGridFragment = clipAdapter.fragment;
        // The grid's params are passed with the clip id, unlike in notification clicks, which pass
        // null.
        int id = clip2.id;
        int i = ClipGridFragment.ZERO_INDEX;
        ((MainActivity) clipGridFragment.requireActivity()).openClip(id, clipGridFragment.params);
    }
}
