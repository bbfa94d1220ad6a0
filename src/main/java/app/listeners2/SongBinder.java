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

    public SongBinder(ClipGridFragment clipGridFragment, View view, SimpleDraweeView simpleDraweeView, TextView textView, TextView textView2, View view2, View view3) {
        this.fragment = clipGridFragment;
        this.container = view;
        this.coverView = simpleDraweeView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.actionView = view2;
        this.detailsView = view3;
    }

    @Override
    public final void onChanged(Object obj) {
        ClipGridFragment clipGridFragment = this.fragment;
        View view = this.container;
        SimpleDraweeView simpleDraweeView = this.coverView;
        TextView textView = this.titleView;
        TextView textView2 = this.subtitleView;
        View view2 = this.actionView;
        View view3 = this.detailsView;
        Song song = (Song) obj;
        if (song == null) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            view.setVisibility(8);
            return;
        }
        // A null or empty cover falls back to the default artwork.
        if (TextUtils.isEmpty(song.cover)) {
            simpleDraweeView.setActualImageResource(R.drawable.clip_artwork_default_cover);
        } else {
            simpleDraweeView.setImageURI(song.cover);
        }
        textView.setText(song.title);
        // Album and artist are joined with " | ", and empty parts are skipped. This gives "Album |
        // Artist", just "Artist", or an empty subtitle.
        ArrayList arrayList = new ArrayList();
        if (!TextUtils.isEmpty(song.album)) {
            arrayList.add(song.album);
        }
        if (!TextUtils.isEmpty(song.artist)) {
            arrayList.add(song.artist);
        }
        textView2.setText(q.a.a.b.a.a(arrayList, " | "));
        view2.setOnClickListener(new DownloadClickListener(clipGridFragment, song));
        // The details button shows only when there is details text. Its listener is replaced on
        // every emission.
        if (TextUtils.isEmpty(song.details)) {
            view3.setVisibility(8);
        } else {
            view3.setOnClickListener(new SongDetailsClickListener(clipGridFragment, song));
            view3.setVisibility(0);
        }
        // The container becomes visible only after every child is bound.
        view.setVisibility(0);
    }
}
