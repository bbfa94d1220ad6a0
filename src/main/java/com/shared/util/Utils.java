package com.shared.util;

import android.widget.EditText;

import com.ads.util.AdFactory;
import com.jakewharton.rxbinding4.InitialValueObservable;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.pridafen.app.data.models.Advertisement;

/** Helpers of the search screen. */
public class Utils {
    public static Advertisement findAd(String location, String type) {
        return AdFactory.find(location, type);
    }

    public static InitialValueObservable<TextViewAfterTextChangeEvent> textChangeEvents(EditText view) {
        return f.p.a.AppUtils.afterTextChangeEvents(view);
    }
}
