// Stand-in: rxBinding 3 TextViewAfterTextChangeEvent (b = editable); same event as the RxBinding 4 class.
package f.q.a.c;

import android.text.Editable;
import android.widget.TextView;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

public class a extends TextViewAfterTextChangeEvent {
    public a(TextView view, Editable editable) {
        super(view, editable);
    }
}
