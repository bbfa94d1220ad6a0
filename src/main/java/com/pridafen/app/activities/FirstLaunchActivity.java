package com.pridafen.app.activities;

import android.os.Bundle;

import com.pridafen.app.R;

public class FirstLaunchActivity extends f.p.a.c.b {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class sees the value during its own setup.
        I = true;
        super.onCreate(savedInstanceState);
        // Three intro pages are added in display order, each with b_3 set to white.
        f.p.a.d.b.a page = new f.p.a.d.b.a();
        page.b_3 = R.color.white;
        page.b(R.layout.intro_fragment_1);
        n0(page.a());
        page = new f.p.a.d.b.a();
        page.b_3 = R.color.white;
        page.b(R.layout.intro_fragment_2);
        n0(page.a());
        page = new f.p.a.d.b.a();
        page.b_3 = R.color.white;
        page.b(R.layout.intro_fragment_3);
        n0(page.a());
    }

}
