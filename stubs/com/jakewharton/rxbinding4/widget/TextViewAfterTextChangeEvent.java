// RxBinding 4 TextViewAfterTextChangeEvent stand-in.
package com.jakewharton.rxbinding4.widget;

import android.text.Editable;
import android.widget.TextView;

public class TextViewAfterTextChangeEvent {
    public final TextView a;
    public final Editable b;

    public TextViewAfterTextChangeEvent(TextView view, Editable editable) {
        a = view;
        b = editable;
    }

    public Editable getEditable() {
        return b;
    }
}
