package app.core.common.data;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.pridafen.app.data.models.Clip;
import com.pridafen.app.data.models.Wrappers;

import app.paging.ListDataSource;
import app.ui.list.LoadState;

/** Clips matching the filters in a params bundle (mine, q, liked, saved, following, user, song, sections, hashtags, seed, seen, first, before, after, count). */
public class ClipListDataSource extends ListDataSource<Clip> {
    public final MutableLiveData<LoadState> loadState = state;
    public final Bundle params;

    public ClipListDataSource(Bundle params) {
        this.params = params;
    }

    @Override
    protected Wrappers.Paginated<Clip> page(int n) {
        Bundle p = params;
        return get(api().getClips((Boolean) p.get("mine"), p.getString("q"), (Boolean) p.get("liked"),
                (Boolean) p.get("saved"), (Boolean) p.get("following"), (Integer) p.get("user"),
                (Integer) p.get("song"), p.getIntegerArrayList("sections"), p.getStringArrayList("hashtags"),
                (Integer) p.get("seed"), (Long) p.get("seen"), (Integer) p.get("first"), (Integer) p.get("before"),
                (Integer) p.get("after"), n, (Integer) p.get("count")));
    }
}
