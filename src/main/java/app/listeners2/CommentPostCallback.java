/*
 * After a comment is posted, refreshes the comment list and dismisses the progress HUD. On HTTP
 * 200 exactly, the current paging DataSource is invalidated so the list reloads. Any other code, a
 * null response or a failure only dismisses the HUD.
 */
package app.listeners2;

import androidx.paging.DataSource;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.pridafen.app.fragments.CommentsFragment;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentPostCallback implements Callback<ResponseBody> {
    public final CommentsFragment fragment;
    public final KProgressHUD progressDialog;

    public CommentPostCallback(CommentsFragment fragment, KProgressHUD progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // -1 stands for no response, so it can never equal 200.
        int code = (response != null) ? response.code() : -1;

        // Only 200 triggers the reload; other success codes such as 201 or 204 do not.
        if (code == 200) {
            DataSource dataSource = fragment.viewModel.dataSource.sourceLiveData.getValue();
            if (dataSource != null) {
                // Invalidating tells paging to replace this source with a new one, which reloads
                // the comments.
                dataSource.invalidate();
            }
        }

        // The HUD is dismissed on every path of onResponse, reload or not.
        progressDialog.dismiss();
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        progressDialog.dismiss();
    }
}
