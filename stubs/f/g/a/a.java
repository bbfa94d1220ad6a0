package f.g.a;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

// Stand-in for MaterialAboutLibrary's MaterialAboutFragment: shows the list from v1 (getMaterialAboutList).
public abstract class a extends Fragment {
    public abstract f.g.a.f.b v1(android.content.Context context);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return v1(inflater.getContext()).view(inflater.getContext());
    }
}
