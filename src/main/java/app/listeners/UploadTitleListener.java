package app.listeners;

import com.pridafen.app.activities.UploadActivity;

import java.util.Objects;

public final class UploadTitleListener implements h.d.a0.e.b {
    public final UploadActivity activity;

    public UploadTitleListener(final UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void e(Object res) {
        UploadActivity uploadActivity = activity;
        f.q.a.c.a title = (f.q.a.c.a) res;
        Objects.requireNonNull(uploadActivity);
        // If b is null the title becomes null, not an empty string; otherwise it is copied as a
        // String.
        uploadActivity.viewModel.title = title.b != null ? title.b.toString() : null;
    }
}
