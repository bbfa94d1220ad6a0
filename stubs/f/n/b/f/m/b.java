package f.n.b.f.m;

import android.content.Context;
import android.content.DialogInterface;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

// Stand-in: obfuscated name of MaterialAlertDialogBuilder: h = setMessage, i = setNegativeButton,
// j = setPositiveButton (show is inherited).
public class b extends MaterialAlertDialogBuilder {
    public b(Context context) {
        super(context);
    }

    public b h(int messageId) {
        setMessage(messageId);
        return this;
    }

    public b i(int textId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textId, listener);
        return this;
    }

    public b j(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }
}
