package app.listeners2;

/**
 * Neither success nor failure changes any state here; null responses are skipped.
 */
public final class LoadCallback implements s.f_2<o.l0> {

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
