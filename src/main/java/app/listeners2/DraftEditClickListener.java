/*
 * Opens UploadActivity to edit a saved draft. The draft goes in the "draft" intent extra, and the
 * draft grid fragment starts the activity so that the fragment gets the result.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import com.pridafen.app.activities.UploadActivity;
import com.pridafen.app.data.entities.Draft;

public final class DraftEditClickListener implements View.OnClickListener {

    public final Draft draft;

    public final DraftGridFragment.DraftAdapter adapter;

    public DraftEditClickListener(DraftGridFragment.DraftAdapter adapter, Draft draft) {
        this.adapter = adapter;
        this.draft = draft;
    }


    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.draftGridFragment.requireContext(), UploadActivity.class);
        intent.putExtra("draft", draft);
        // Request code 60610 identifies this result when it comes back to the fragment's
        // onActivityResult.
        adapter.draftGridFragment.startActivityForResult(intent, 60610);
    }


}
