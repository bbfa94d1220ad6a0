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

/**
 * Binds the song panel. A null song hides the whole container and binds nothing.
 */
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
        ClipGridFragment clipGridFragment = this.fragment;
        View container = this.container;
        SimpleDraweeView coverView = this.coverView;
        TextView titleView = this.titleView;
        TextView textView2 = this.subtitleView;
        View actionView = this.actionView;
        View detailsView = this.detailsView;
        Song song = (Song) obj;
        if (song == null) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            container.setVisibility(8);
            return;
        }
        // A null or empty cover falls back to the default artwork.
        if (TextUtils.isEmpty(song.cover)) {
            coverView.setActualImageResource(R.drawable.clip_artwork_default_cover);
        } else {
            coverView.setImageURI(song.cover);
        }
        titleView.setText(song.title);
        // Album and artist are joined with " | ", and empty parts are skipped. This gives "Album |
        // Artist", just "Artist", or an empty subtitle.
        ArrayList arrayList = new ArrayList();
        if (!TextUtils.isEmpty(song.album)) {
            arrayList.add(song.album);
        }
        if (!TextUtils.isEmpty(song.artist)) {
            arrayList.add(song.artist);
        }
        textView2.setText(org.apache.commons.lang3.StringUtils.join(arrayList, " | "));
        actionView.setOnClickListener(new DownloadClickListener(clipGridFragment, song));
        // The details button shows only when there is details text. Its listener is replaced on
        // every emission.
        if (TextUtils.isEmpty(song.details)) {
            detailsView.setVisibility(8);
        } else {
            detailsView.setOnClickListener(new SongDetailsClickListener(clipGridFragment, song));
            detailsView.setVisibility(0);
        }
        // The container becomes visible only after every child is bound.
        container.setVisibility(0);
    }
}
