package app.listeners2;

import com.pridafen.app.data.models.Clip;
import com.pridafen.app.data.models.Wrappers;

public class ClipResponseCallback implements s.f_2<Wrappers.Single<Clip>> {

    /**
     * The fragment is not kept, so this callback never touches the UI.
     */
    public ClipResponseCallback(ClipPlayerFragment fragment) {
    }

    @Override
    public void b(s.d_2<Wrappers.Single<Clip>> call, s.a0<Wrappers.Single<Clip>> response) {
        if (response != null) {
            int code = response.a.j;
        }
    }

    @Override
    public void a(s.d_2<Wrappers.Single<Clip>> call, Throwable t) {

    }
}
