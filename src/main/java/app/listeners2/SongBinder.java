/*
 * Binds an observed Song to a set of views on the clip grid. A null song hides the container and
 * returns. Otherwise the cover, the title, a subtitle joined from album and artist, a
 * DownloadClickListener and an optional SongDetailsClickListener are set. The container is shown
 * last.
 */
package app.listeners2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pridafen.app.R;
import com.pridafen.app.data.models.Song;
import com.pridafen.app.fragments.ClipGridFragment;

import java.util.ArrayList;

public final class SongBinder implements Observer {
    public final ClipGridFragment fragment;
    public final View container;
    public final SimpleDraweeView coverView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View actionView;
    public final View detailsView;

    public SongBinder(ClipGridFragment clipGridFragment, View container, SimpleDraweeView coverView, TextView titleView, TextView subtitleView, View actionView, View detailsView) {
        this.fragment = clipGridFragment;
        this.container = container;
        this.coverView = coverView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.detailsView = detailsView;
    }

    @Override
    public final void onChanged(Object obj) {
        Song song = (Song) obj;
        if (song == null) {
            container.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(song.cover)) {
            coverView.setActualImageResource(R.drawable.clip_artwork_default_cover);
        } else {
            coverView.setImageURI(song.cover);
        }
        titleView.setText(song.title);
        ArrayList parts = new ArrayList();
        if (!TextUtils.isEmpty(song.album)) {
            parts.add(song.album);
        }
        if (!TextUtils.isEmpty(song.artist)) {
            parts.add(song.artist);
        }
        // Empty parts are skipped: album X and artist Y give "X | Y", only artist Y gives "Y", and
        // neither gives an empty string.
        subtitleView.setText(org.apache.commons.lang3.StringUtils.join(parts, " | "));
        // Listeners are rebuilt on every change, so they carry the latest song.
        actionView.setOnClickListener(new DownloadClickListener(fragment, song));
        // With empty details the view is hidden and keeps any listener from an earlier song; a
        // listener is attached only when the view is shown.
        if (TextUtils.isEmpty(song.details)) {
            detailsView.setVisibility(View.GONE);
        } else {
            detailsView.setOnClickListener(new SongDetailsClickListener(fragment, song));
            detailsView.setVisibility(View.VISIBLE);
        }
        container.setVisibility(View.VISIBLE);
    }
}
