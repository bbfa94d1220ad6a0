package app.listeners2;

public class StatusResponseCallback implements s.f_2<o.l0> {

    /**
     * The fragment is not kept, so this callback never updates the UI.
     */
    public StatusResponseCallback(ClipPlayerFragment fragment) {
    }

    @Override
    public void b(s.d_2<o.l0> call, s.a0<o.l0> response) {
        if (response != null) {
            int code = response.a.j;
        }
    }

    @Override
    public void a(s.d_2<o.l0> call, Throwable t) {

    }
}
