package com.pridafen.app.fragments;

import android.content.Context;
import android.text.TextUtils;

import com.pridafen.app.R;

import app.listeners2.DialPhoneClickAction;
import app.listeners2.EmailComposeListener;
import app.listeners2.WebLinkOpener;

/**
 * Builds the About screen: an app section with name, icon and version, then a support section
 * holding only the contact entries whose strings are set.
 */
public class AboutChildFragment extends f.g.a.a {

    @Override
    public f.g.a.f.b v1(final Context context) {
        final f.g.a.f.a.b supportSectionBuilder = new f.g.a.f.a.b();
        supportSectionBuilder.a = R.string.support_label;

        // Website
        String website = r0(R.string.support_website);
        // TextUtils.isEmpty treats null and "" alike, so an unset website string drops the whole
        // entry rather than showing a blank row with an action on an empty value.
        if (!TextUtils.isEmpty(website)) {
            f.g.a.e.a.b websiteItemBuilder = new f.g.a.e.a.b();
            websiteItemBuilder.b(R.drawable.ic_about_website);
            websiteItemBuilder.d(R.string.website_label);
            websiteItemBuilder.c(website);
            websiteItemBuilder.a = new WebLinkOpener(this, website);

            f.g.a.e.a websiteItem = websiteItemBuilder.a();

            supportSectionBuilder.b.add(websiteItem);
        }

        String email = r0(R.string.support_email);
        // Same rule as the website: no email string, no email row.
        if (!TextUtils.isEmpty(email)) {
            f.g.a.e.a.b emailItemBuilder = new f.g.a.e.a.b();
            emailItemBuilder.b(R.drawable.ic_about_email);
            emailItemBuilder.d(R.string.email_label);
            emailItemBuilder.c(email);
            emailItemBuilder.a = new EmailComposeListener(this, email);

            f.g.a.e.a emailItem = emailItemBuilder.a();

            supportSectionBuilder.b.add(emailItem);
        }

        String phone = r0(R.string.support_phone);
        // Same rule for the phone entry.
        if (!TextUtils.isEmpty(phone)) {
            f.g.a.e.a.b phoneItemBuilder = new f.g.a.e.a.b();
            phoneItemBuilder.b(R.drawable.ic_about_phone);
            phoneItemBuilder.d(R.string.phone_label);
            phoneItemBuilder.c(phone);
            phoneItemBuilder.a = new DialPhoneClickAction(this, phone);

            f.g.a.e.a phoneItem = phoneItemBuilder.a();

            supportSectionBuilder.b.add(phoneItem);
        }

        final f.g.a.f.b.b_2 sectionsBuilder = new f.g.a.f.b.b_2();

        {
            final f.g.a.f.a.b appSectionBuilder = new f.g.a.f.a.b();

            final f.g.a.e.d_2.b headerBuilder = new f.g.a.e.d_2.b();
            headerBuilder.a = R.string.app_name;
            headerBuilder.b = R.mipmap.ic_launcher;

            final f.g.a.e.d_2 header = new f.g.a.e.d_2(headerBuilder, null);
            appSectionBuilder.b.add(header);

            f.g.a.e.a.b versionItemBuilder = new f.g.a.e.a.b();
            versionItemBuilder.d(R.string.version_label);
            // The version text is this fixed literal, not a value read from the installed package.
            versionItemBuilder.c = "3.9";
            versionItemBuilder.b(R.drawable.ic_about_version);

            final f.g.a.e.a versionItem = versionItemBuilder.a();

            appSectionBuilder.b.add(versionItem);

            final f.g.a.f.a section = new f.g.a.f.a(appSectionBuilder, null);
            sectionsBuilder.a.add(section);
        }

        // The support section is built first but added after the app section, so it shows second.
        // It is added even when all three contact strings are empty, and then holds no items.
        final f.g.a.f.a supportSection = new f.g.a.f.a(supportSectionBuilder, null);
        sectionsBuilder.a.add(supportSection);

        return new f.g.a.f.b(sectionsBuilder, null);
    }
}
