/*
 * Lets the user pick a song and returns it to the calling screen as a result. The screen shows a
 * searchable, section-filtered, paged list of songs that PickerViewModel keeps alive across
 * recreation, and onCreate wires each view to that LiveData through listener objects that receive
 * the activity or an adapter. downloadSong reuses a file already in the app's songs directory or
 * enqueues FileDownloadWorker and hands the work status to SongSelectObserver. handlePicked and
 * the activity share player and resultPending: while resultPending is set a ready file ends the
 * activity with a result, otherwise it is played as a preview. A file picked from another app
 * arrives in onActivityResult, is copied to a new local file and is returned without a song.
 */
package com.pridafen.app.activities;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding4.InitialValueObservable;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.R;
import com.pridafen.app.data.SongDataSource;
import com.pridafen.app.data.SongSectionDataSource;
import com.pridafen.app.data.models.Song;
import com.pridafen.app.data.models.SongSection;
import app.listeners.SearchTextConsumer;
import com.pridafen.app.listeners.SectionSelectionObserver;
import app.listeners.SheetDismissClickListener;
import app.listeners.SongSectionIdExtractor;
import app.listeners.SongIdMapper;
import app.listeners.SongPickClickListener;
import app.listeners.SongPickerClickListener;
import com.pridafen.app.listeners.SongPickerCloseClickListener;
import app.listeners.SongPickerItemClickListener;
import app.listeners.SongPickerLoadObserver;
import app.listeners.SongSectionListObserver;
import com.pridafen.app.listeners.SongPickerQueryObserver;
import com.pridafen.app.listeners.SongPickerRefreshListener;
import app.listeners.SongListObserver;
import app.listeners.SongPlayClickListener;
import app.listeners.SongSectionCheckListener;
import app.listeners.SongSelectObserver;
import app.listeners.SongSectionLoadStateExtractor;
import app.listeners.SongLoadStateExtractor;
import app.ui.list.KeyedDiffCallback;
import app.ui.list.LoadState;
import com.pridafen.app.utils.FileUtils;
import com.pridafen.app.workers.FileDownloadWorker;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import org.apache.commons.io.IOUtils;

import soup.neumorphism.NeumorphFloatingActionButton;

public class SongPickerActivity extends AppCompatActivity {

    /**
     * Obtained from ViewModelProvider, so the query, the selected sections and the loaded pages
     * survive a configuration change instead of being rebuilt.
     */
    public PickerViewModel viewModel;
    /**
     * Holds at most one preview player at a time: handlePicked releases the previous one before
     * creating another, onPause resets it and onDestroy releases it.
     */
    public MediaPlayer player;

    /**
     * Rx subscriptions made in onCreate. onDestroy disposes each one and clears the list, so the
     * debounced search stops delivering events once the activity is gone.
     */
    public final List<Disposable> disposables = new ArrayList<>();

    /**
     * Chooses what handlePicked does with a ready file: true finishes with it as the result, false
     * plays it. It starts false, and handlePicked sets it back to false after finishing.
     */
    public boolean resultPending = false;

    //<editor-fold defaultstate="collapsed" desc="Picker">

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_picker);

        ImageButton back = findViewById(R.id.header_back);
        back.setImageResource(R.drawable.ic_baseline_close_24);
        back.setOnClickListener(new SongPickerCloseClickListener(this));

        TextView title = findViewById(R.id.header_title);
        title.setText(R.string.songs_label);

        // The ViewModel is fetched before the search box is filled, so a recreated screen shows
        // the stored query; on first start the query LiveData has no value yet and the box gets
        // null.
        viewModel = new ViewModelProvider(this).get(PickerViewModel.class);
        TextInputLayout search = findViewById(R.id.q);
        search.getEditText().setText(viewModel.query.getValue());

        // afterTextChangeEvents emits the current text on subscribe as well as on each edit, so
        // the initial value has to be handled before subscribing.
        InitialValueObservable<TextViewAfterTextChangeEvent> searchObservable = RxTextView.afterTextChangeEvents(search.getEditText());

        // Skipped drops that initial emission, so restoring the stored query does not count as a
        // new search. The debounce waits until edits pause for 250 ms, so typing four letters
        // quickly yields a single event to SearchTextConsumer.
        disposables.add(searchObservable.new Skipped().debounce(250L, TimeUnit.MILLISECONDS).subscribe(new SearchTextConsumer(this)));

        final FloatingActionButton browse = findViewById(R.id.browse);

        RecyclerView recycler = findViewById(R.id.songs);
        SongAdapter adapter = new SongAdapter();
        // Hides the browse button while the list scrolls down (dy above zero) and shows it on an
        // upward scroll. The visibility checks mean repeated scroll events in one direction call
        // hide or show only once.
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && browse.getVisibility() == View.VISIBLE) {
                    browse.hide(null, true);
                } else if (dy < 0 && browse.getVisibility() != View.VISIBLE) {
                    browse.show(null, true);
                }
            }
        });
        recycler.setAdapter(new j.b.a.a.c_2(adapter));
        // Each PagedList the ViewModel publishes is passed to the inner SongAdapter through
        // SongListObserver, not to the wrapper set on the RecyclerView.
        viewModel.songs.observe(this, new SongListObserver(adapter));

        SwipeRefreshLayout swipe = findViewById(R.id.swipe);
        swipe.setOnRefreshListener(new SongPickerRefreshListener(this));

        browse.setOnClickListener(new SongPickClickListener(this));

        View empty = findViewById(R.id.empty);
        View loading = findViewById(R.id.loading1);
        // Load-state changes go to SongPickerLoadObserver together with the activity, the swipe
        // layout and the empty and loading views it is meant to toggle.
        viewModel.networkState.observe(this, new SongPickerLoadObserver(this, swipe, empty, loading));

        RecyclerView sections = findViewById(R.id.sections);
        // Sections are laid out as a single horizontal row of chips.
        sections.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        SectionAdapter sectionAdapter = new SectionAdapter();
        sections.setAdapter(new j.b.a.a.b(sectionAdapter));
        OverScrollDecoratorHelper.setUpOverScroll(sections, 1);

        viewModel.query.observe(this, new SongPickerQueryObserver(this));
        viewModel.sections.observe(this, new SongSectionListObserver(sectionAdapter));
        // Changes to the checked section ids reach SectionSelectionObserver with the activity.
        // SectionAdapter reads the same LiveData while binding, so a rebound chip keeps its state.
        viewModel.selectedSectionIds.observe(this, new SectionSelectionObserver(this));

        final View sheet = findViewById(R.id.song_preview_sheet);
        // The preview sheet reuses the shared header layout, so its title, close and more buttons
        // are looked up inside the sheet view rather than the activity.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);

        TextView sheetTitle = sheet.findViewById(R.id.header_title);
        sheetTitle.setText(R.string.preview_label);

        ImageButton sheetBack = sheet.findViewById(R.id.header_back);
        sheetBack.setImageResource(R.drawable.ic_baseline_close_24);
        // The close button dismisses only the sheet through its behavior, while the page header's
        // close button is handled by SongPickerCloseClickListener.
        sheetBack.setOnClickListener(new SheetDismissClickListener(behavior));

        ImageButton moreButton = sheet.findViewById(R.id.header_more);
        moreButton.setVisibility(View.GONE);


        // On collapse of the preview sheet the callback creates LazySingleton.instance if it is
        // still null, so it is created at most once however often the sheet collapses. Sliding is
        // ignored.
        BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(View view, int newState) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    if (n.a.a.LazySingleton.instance == null) {
                        n.a.a.LazySingleton.instance = new n.a.a.LazySingleton();
                    }
                }
            }

            @Override
            public void onSlide(View view, float slideOffset) {

            }
        };

        // The contains check keeps this callback object from sitting twice in the behavior's
        // callback list.
        if (!behavior.callbacks.contains(callback)) {
            behavior.callbacks.add(callback);
        }

    }

    /**
     * Builds the local file name from the song id followed by the text after the last dot of the
     * audio URL. For id 42 and audio ending in "/a.mp3" the target is "songs/42mp3"; with no dot
     * at all, lastIndexOf gives -1 and the whole URL becomes the suffix.
     */
    public void downloadSong(Song song) {
        File dir = new File(getFilesDir(), "songs");

        // A failed mkdirs is only logged; the method carries on with the same target path.
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(toString(), "Could not create directory at " + dir);
        }


        String extension = song.audio.substring(song.audio.lastIndexOf(".") + 1);
        File target = new File(dir, song.id + extension);

        // A file already at the target path is passed straight to handlePicked without any
        // download or progress display.
        if (target.exists()) {
            handlePicked(song, Uri.fromFile(target));
        } else {
            // The HUD cannot be dismissed by the user; it goes to SongSelectObserver along with
            // the song and the target file.
            KProgressHUD progress = new KProgressHUD(this);
            progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            progress.setLabel(getString(R.string.progress_title));
            progress.setCancellable(false);
            progress.show();

            // The worker receives the source URL under "input" and the absolute target path under
            // "output".
            Map<String, String> inputMap = new HashMap<>();
            inputMap.put("input", song.audio);
            inputMap.put("output", target.getAbsolutePath());
            Data downloadData = new Data(inputMap);
            Data.toByteArrayInternal(downloadData);


            WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(FileDownloadWorker.class);
            builder.setInputData(downloadData);
            WorkRequest download = builder.build();

            // Work status is observed with the activity as lifecycle owner, so updates stop
            // reaching SongSelectObserver once the activity is destroyed, though the enqueued work
            // itself is not cancelled here.
            WorkManagerImpl controller = WorkManagerImpl.getInstance(this);
            controller.enqueue(download);
            controller.getWorkInfoByIdLiveData(download.getId()).observe(this, new SongSelectObserver(this, progress, song, target));
        }

    }

    /**
     * Returns RESULT_OK with the Uri under "audio" and the Song under "song" only when one is
     * known. A file picked from another app comes through with no "song" extra, so callers must
     * handle its absence.
     */
    public final void finishWithResult(Song song, Uri audio) {
        Intent data = new Intent();
        if (song != null) {
            data.putExtra("song", song);
        }
        data.putExtra("audio", audio);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * With resultPending set, the file becomes the activity's result. Otherwise any current
     * preview is released first, so only one MediaPlayer is alive, and a new one is created for
     * the file and started.
     */
    public final void handlePicked(Song song, Uri pickedUri) {
        if (resultPending) {
            finishWithResult(song, pickedUri);
            resultPending = false;
        } else {
            if (player != null) {
                player.release();
            }
            player = MediaPlayer.create(this, pickedUri);
            player.start();
        }
    }

    /**
     * Handles only a successful result carrying data for request code 60605. The content Uri is
     * copied into a new file from FileUtils.createFile, and that file's Uri is returned with no
     * song. Both streams close before finishing, and any exception leaves the activity open with
     * no result set.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 60605 && resultCode == RESULT_OK && data != null) {
            try {
                Uri audio = data.getData();
                File destination = FileUtils.createFile(this, "audio");
                try (InputStream in = getContentResolver().openInputStream(audio);
                     OutputStream out = new FileOutputStream(destination)) {
                    IOUtils.copy(in, out);
                }

                finishWithResult(null, Uri.fromFile(destination));
            } catch (Exception e) {}
        }

        // super runs for every request code, including the one handled above, so results still go
        // through the base class dispatch.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (player != null) {
            player.release();
        }

        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        disposables.clear();
    }

    /**
     * reset returns the player to its idle state without freeing it, so leaving the screen stops a
     * preview. The object itself is released later by handlePicked or onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (player != null) {
            player.reset();
        }
    }


    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="ViewModel">

    public static class PickerViewModel extends ViewModel {

        /**
         * Current search text. It starts with no value and is written back into the search box
         * when the activity is recreated.
         */
        public final MutableLiveData<String> query = new MutableLiveData<>();

        /**
         * Ids of the checked section chips, starting as an empty list. SectionAdapter reads it on
         * every bind to restore chip states.
         */
        public final MutableLiveData<List<Integer>> selectedSectionIds = new MutableLiveData<>(new ArrayList<>());

        public final SongDataSource.Factory songSource;
        /**
         * switchMap follows sourceLiveData, so when the factory publishes a new data source the
         * state comes from that source instead of the old one.
         */
        public final LiveData<LoadState> networkState;
        public final LiveData<PagedList<Song>> songs;

        public final SongSectionDataSource.Factory sectionSource;
        public final LiveData<PagedList<SongSection>> sections;

        public PickerViewModel() {
            // Pages of 15 songs, with a prefetch distance of 15 and placeholders enabled. The
            // first load asks for 45 songs (three pages), and Integer.MAX_VALUE means pages are
            // never dropped.
            PagedList.Config songsConfig = new PagedList.Config(
                    15,
                    15,
                    true,
                    15 * 3,
                    Integer.MAX_VALUE);

            songSource = new SongDataSource.Factory(null, null);
            networkState = Transformations.switchMap(songSource.sourceLiveData, (Function) SongLoadStateExtractor.INSTANCE);
            songs = new LivePagedListBuilder<>(songSource, songsConfig).build();

            // Sections load 100 per page, with 300 requested on the first load, and pages are
            // never dropped.
            PagedList.Config sectionsConfig = new PagedList.Config(
                    100,
                    100,
                    true,
                    100 * 3,
                    Integer.MAX_VALUE
            );

            sectionSource = new SongSectionDataSource.Factory();
            Transformations.switchMap(sectionSource.sourceLiveData, (Function) SongSectionLoadStateExtractor.INSTANCE);
            sections = new LivePagedListBuilder<>(sectionSource, sectionsConfig).build();
        }
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Songs">

    public class SongAdapter extends PagedListAdapter<Song, RecyclerView.ViewHolder> {

        public final SongPickerActivity activity = SongPickerActivity.this;

        /**
         * Row whose pause button is shown in place of play; NO_POSITION means no row shows pause.
         */
        public int selectedPosition = RecyclerView.NO_POSITION;

        public SongAdapter() {
            // Rows are diffed by keys taken with SongIdMapper when a new list is submitted.
            super(new KeyedDiffCallback<Song>(SongIdMapper.INSTANCE));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(SongPickerActivity.this).inflate(R.layout.item_song, viewGroup, false);
            return new SongViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            SongViewHolder holder = (SongViewHolder) viewHolder;
            Song song = getItem(position);

            if (TextUtils.isEmpty(song.cover)) {
                holder.cover.setActualImageResource(R.drawable.album);
            } else {
                holder.cover.setImageURI(song.cover);
            }

            holder.title.setText(song.title);

            List<String> parts = new ArrayList<>();

            if (!TextUtils.isEmpty(song.album)) {
                parts.add(song.album);
            }

            if (!TextUtils.isEmpty(song.artist)) {
                parts.add(song.artist);
            }

            parts.add(song.duration + "s");

            String details = org.apache.commons.lang3.StringUtils.join(parts, " | ");

            holder.details.setText(details);
            holder.itemView.setOnClickListener(new SongPickerItemClickListener(this, song));
            // The play listener captures this bind's position, so it must be set again on every
            // bind for a reused holder to stay correct.
            holder.playButton.setOnClickListener(new SongPlayClickListener(this, position, song));
            // Only the row at selectedPosition shows pause; every other row is reset to play,
            // because holders are reused between rows.
            if (selectedPosition == position) {
                holder.playButton.setVisibility(View.GONE);
                holder.pauseButton.setVisibility(View.VISIBLE);
            } else {
                holder.pauseButton.setVisibility(View.GONE);
                holder.playButton.setVisibility(View.VISIBLE);
            }
            holder.pauseButton.setOnClickListener(new SongPickerClickListener(this));
        }
    }

    /**
     * Looks up the item_song views once per holder, so each bind only sets content.
     */
    public static class SongViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView cover;
        public TextView title;
        public TextView details;
        public NeumorphFloatingActionButton playButton;
        public NeumorphFloatingActionButton pauseButton;

        public SongViewHolder(@NonNull View itemView) {
            super(itemView);

            cover = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            details = itemView.findViewById(R.id.details);
            playButton = itemView.findViewById(R.id.play);
            pauseButton = itemView.findViewById(R.id.pause);
        }
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Sections">

    public class SectionAdapter extends PagedListAdapter<SongSection, RecyclerView.ViewHolder> {

        public final SongPickerActivity activity = SongPickerActivity.this;

        public SectionAdapter() {
            // Chips are diffed by keys taken with SongSectionIdExtractor.
            super(new KeyedDiffCallback<SongSection>(SongSectionIdExtractor.INSTANCE));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(SongPickerActivity.this).inflate(R.layout.item_article_section, viewGroup, false);
            return new SectionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            SectionViewHolder holder = (SectionViewHolder) viewHolder;
            SongSection section = getItem(position);
            holder.chip.setText(section.name);

            // A null selection list leaves every chip unchecked.
            List<Integer> ids = viewModel.selectedSectionIds.getValue();
            // The listener of the section this holder showed before is taken off and the new one
            // is set after setChecked, so restoring the state reaches neither.
            holder.chip.setOnCheckedChangeListener(null);
            holder.chip.setChecked(ids != null && ids.contains(section.id));
            holder.chip.setOnCheckedChangeListener(new SongSectionCheckListener(this, section));
        }
    }

    /**
     * The chip is made checkable once, when the holder is created, so binds only set its checked
     * state.
     */
    public static class SectionViewHolder extends RecyclerView.ViewHolder {

        public Chip chip;

        public SectionViewHolder(@NonNull View itemView) {
            super(itemView);
            chip = itemView.findViewById(R.id.chip);
            chip.setCheckable(true);
        }
    }

    //</editor-fold>

}
