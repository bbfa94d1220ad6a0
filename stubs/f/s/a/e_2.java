package f.s.a;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

// Stand-in: obfuscated name of KProgressHUD (f.s.a.e): e = setStyle, d = setLabel, c = setCancellable,
// f = show, a = dismiss, b = isShowing.
public class e_2 extends KProgressHUD {
    public e_2(Context context) {
        super(context);
    }

    public void e(b style) {
    }

    public void d(String label) {
        setLabel(label);
    }

    public void c(boolean cancellable) {
        setCancellable(cancellable);
    }

    public void f() {
        show();
    }

    public void a() {
        dismiss();
    }

    public boolean b() {
        return isShowing();
    }

    public enum b { SPIN_INDETERMINATE }
}
