/*
 * Prepares a recorded clip for posting. onCreate reads the video path, song and flags either from
 * a Draft extra or from plain extras, and the listeners keep the ViewModel up to date. Both the
 * draft button and upload() go through enqueue, which builds a Draft from the current state and
 * schedules DraftWorker through WorkManager. For an upload, UploadClipWorker runs first and
 * DraftWorker after it. A non-cancellable progress dialog is handed to UploadFinishObserver, which
 * watches the DraftWorker request.
 */
package com.pridafen.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.MainApplication;
import com.pridafen.app.R;
import com.pridafen.app.data.entities.Draft;
import com.pridafen.app.media.ResetDraftsEvent;
import com.pridafen.app.utils.FileUtils;
import com.pridafen.app.workers.UploadClipWorker;

import org.greenrobot.eventbus.EventBus;

import app.dao.AppDatabase;
import app.dao.DraftDaoImpl;
import app.listeners.UploadCheckedListener;
import app.listeners.UploadClickListener;
import app.listeners.UploadExitDialogListener;
import app.listeners.UploadFinishObserver;
import app.listeners.UploadOtherCheckedListener;
import app.listeners.UploadTitleListener;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Posts the recorded clip (extras "video", "song" id) with a description, private and comments
 * flags, or keeps it as a draft; opened with extra "draft" it edits that draft.
 */
public class UploadActivity extends AppCompatActivity {
    public UploadViewModel viewModel;
    /**
     * Clip path, taken from the draft or the "video" extra; it is used for the preview, the upload
     * and the draft.
     */
    public String video;
    /**
     * 0 stands for no song, and enqueue turns it back into a null songId.
     */
    public int songId;
    /**
     * The draft being edited, or null for a new recording; its id tells DraftWorker which row to
     * remove.
     */
    public Draft draft;

    public static class UploadViewModel extends ViewModel {
        /**
         * enqueue stores its toString(), or null while it is unset.
         */
        public Object description;
        /**
         * hasComments starts true, so a new clip allows comments unless the box is cleared; an
         * opened draft overrides both flags.
         */
        public boolean isPrivate, hasComments = true;
    }

    /** Removes the edited draft (id not 0) and, with "save", stores "draft" anew with a screenshot. */
    public static class DraftWorker extends Worker {
        public DraftWorker(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public ListenableWorker.Result doWork() {
            Draft draft = (Draft) getInputData().getKeyValueMap().get("draft");
            DraftDaoImpl dao = MainApplication.serviceRegistry.get(AppDatabase.class).draftDao();
            // Id 0 marks a draft that was never stored, so there is no row to delete. An edited
            // draft's old row is removed whether it is being saved again or was just posted.
            if (draft.id != 0) {
                dao.delete(draft);
            }
            if (getInputData().getBoolean("save", false)) {
                // Extracts the first video frame into a new PNG; -y lets FFmpeg overwrite the file
                // just created.
                File screenshot = FileUtils.createFile(getApplicationContext(), ".png");
                FFmpeg.execute(new String[]{"-y", "-i", draft.video, "-frames:v", "1", screenshot.getPath()});
                draft.id = 0;
                draft.screenshot = draft.preview = screenshot.getPath();
                // Inserts through the DAO's insertion adapter: take a statement, bind the draft's
                // fields, execute it, then hand the statement back.
                SupportSQLiteStatement statement = dao.__insertionAdapterOfDraft.acquire();
                dao.__insertionAdapterOfDraft.bind(statement, draft);
                statement.executeInsert();
                dao.__insertionAdapterOfDraft.release(statement);
            }
            // Posted after a delete and a save alike, so subscribers of ResetDraftsEvent can
            // reload the drafts.
            EventBus.getDefault().post(new ResetDraftsEvent());
            return new ListenableWorker.Result.Success();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        viewModel = new ViewModelProvider(this).get(UploadViewModel.class);
        draft = (Draft) getIntent().getSerializableExtra("draft");
        EditText description = findViewById(R.id.description);
        if (draft != null) {
            video = draft.video;
            // A missing song id maps to the 0 marker.
            songId = draft.songId == null ? 0 : draft.songId;
            viewModel.isPrivate = draft.isPrivate;
            viewModel.hasComments = draft.hasComments;
            // Filled before the text subscription below, which then starts from this text.
            description.setText(draft.description);
        } else {
            video = getIntent().getStringExtra("video");
            songId = getIntent().getIntExtra("song", 0);
        }
        ((TextView) findViewById(R.id.header_title)).setText(R.string.upload_label);
        findViewById(R.id.header_back).setOnClickListener(new UploadExitDialogListener(this));
        RxTextView.afterTextChangeEvents(description).subscribe(new UploadTitleListener(this));
        CheckBox privacy = findViewById(R.id.privacy);
        // The listeners are attached after setChecked, so setting the starting state fires no
        // change.
        privacy.setChecked(viewModel.isPrivate);
        privacy.setOnCheckedChangeListener(new UploadCheckedListener(this));
        CheckBox comments = findViewById(R.id.comments);
        comments.setChecked(viewModel.hasComments);
        comments.setOnCheckedChangeListener(new UploadOtherCheckedListener(this));
        findViewById(R.id.preview).setOnClickListener(v ->
                startActivity(new Intent(this, PreviewActivity.class).putExtra("video", video)));
        findViewById(R.id.draft).setOnClickListener(v -> enqueue(true));
        findViewById(R.id.upload).setOnClickListener(new UploadClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same exit handling as the header button, with a null view, and
        // does not finish by itself.
        new UploadExitDialogListener(this).onClick(null);
    }

    public void upload() {
        enqueue(false);
    }

    /** Saves a draft, or posts the clip and then drops the draft it came from; leaves when done. */
    private void enqueue(boolean save) {
        Draft current = new Draft();
        // Keeping the edited draft's id lets DraftWorker delete the row it came from; for example,
        // songId 0 becomes a null song below and 12 stays 12.
        current.id = draft == null ? 0 : draft.id;
        current.video = video;
        current.songId = songId == 0 ? null : songId;
        current.description = viewModel.description == null ? null : viewModel.description.toString();
        current.language = Locale.getDefault().getLanguage();
        current.isPrivate = viewModel.isPrivate;
        current.hasComments = viewModel.hasComments;
        HashMap<String, Object> input = new HashMap<>();
        input.put("draft", current);
        input.put("save", save);
        // The DraftWorker request is always last in the work and is the one watched for
        // completion.
        OneTimeWorkRequest last = request(DraftWorker.class, input);
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(this);
        // Saving runs the draft worker alone. Posting chains it after UploadClipWorker.
        // WorkManager starts a dependent request only after its prerequisite succeeds, so a failed
        // upload leaves the draft in place.
        if (save) {
            workManager.enqueue(last);
        } else {
            HashMap<String, Object> post = new HashMap<>();
            post.put("video", video);
            post.put("song", current.songId);
            post.put("description", current.description);
            post.put("language", current.language);
            post.put("private", current.isPrivate);
            post.put("comments", current.hasComments);
            workManager.beginWith(request(UploadClipWorker.class, post)).then(last).enqueue();
        }
        // The dialog cannot be cancelled by the user and is handed to UploadFinishObserver
        // together with the status of the last request.
        KProgressHUD progress = new KProgressHUD(this);
        progress.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progress.setLabel(getString(R.string.progress_title));
        progress.setCancellable(false);
        progress.show();
        workManager.getWorkInfoByIdLiveData(last.getId()).observe(this, new UploadFinishObserver(this, progress));
    }

    private static OneTimeWorkRequest request(Class<? extends ListenableWorker> worker, Map<String, Object> input) {
        WorkRequest.Builder builder = new OneTimeWorkRequest.Builder(worker);
        builder.setInputData(new Data(input));
        return (OneTimeWorkRequest) builder.build();
    }
}
