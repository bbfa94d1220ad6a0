/*
 * Retrofit callback for a response that wraps a single Clip. It keeps no reference to the fragment
 * it is given, and neither a response nor a failure changes any state.
 */
package app.listeners2;

import com.pridafen.app.data.models.Clip;
import com.pridafen.app.data.models.Wrappers;

public class ClipResponseCallback implements retrofit2.Callback<Wrappers.Single<Clip>> {

    public ClipResponseCallback(ClipPlayerFragment fragment) {
    }

    @Override
    public void onResponse(retrofit2.Call<Wrappers.Single<Clip>> call, retrofit2.Response<Wrappers.Single<Clip>> response) {
    }

    @Override
    public void onFailure(retrofit2.Call<Wrappers.Single<Clip>> call, Throwable t) {

    }
}
