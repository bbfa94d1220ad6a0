package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

// Stand-in for CountryCodePicker: shows the selected phone code as "+<code>".
public class CountryCodePicker extends TextView {
    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountryForPhoneCode(int code) {
        setText("+" + code);
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
    }

    public void setEditText_registeredCarrierNumber(EditText editText) {
    }

    // onCountrySelected is left out: the code's implementor overrides nothing.
    public interface OnCountryChangeListener {
    }
}
