package com.shared.util;

import android.widget.EditText;

import com.ads.util.AdFactory;
import com.pridafen.app.data.models.Advertisement;

/** Helpers of the search screen. */
public class Utils {
    public static Advertisement findAd(String location, String type) {
        return AdFactory.find(location, type);
    }

    public static f.q.a.a<f.q.a.c.a> textChangeEvents(EditText view) {
        return f.p.a.a.b(view);
    }
}
