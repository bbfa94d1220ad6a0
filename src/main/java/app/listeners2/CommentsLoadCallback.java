/*
 * Reacts to a reply carrying a single Comment. On any 2xx reply it invalidates the comment list's
 * current paging DataSource so the list reloads. On a transport failure it shows a short
 * internet-error toast, while an unsuccessful HTTP reply does nothing.
 */
package app.listeners2;

import android.widget.Toast;

import androidx.paging.DataSource;

import com.pridafen.app.R;
import com.pridafen.app.data.models.Comment;
import com.pridafen.app.data.models.Wrappers;
import com.pridafen.app.fragments.CommentsFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentsLoadCallback implements Callback<Wrappers.Single<Comment>> {
    public final CommentsFragment fragment;

    public CommentsLoadCallback(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Wrappers.Single<Comment>> call,
                           Response<Wrappers.Single<Comment>> response) {
        // A non-2xx reply falls through silently; no toast is shown for it.
        if (response != null && response.isSuccessful()) {
            DataSource dataSource = fragment.viewModel.dataSource.sourceLiveData.getValue();
            // A null source means nothing is loaded yet, so there is nothing to refresh.
            if (dataSource != null) {
                dataSource.invalidate();
            }
        }
    }

    @Override
    public void onFailure(Call<Wrappers.Single<Comment>> call, Throwable t) {
        // requireContext throws if the fragment is no longer attached when the failure arrives.
        Toast.makeText(fragment.requireContext(), R.string.error_internet, Toast.LENGTH_SHORT).show();
    }
}
