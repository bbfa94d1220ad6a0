/*
 * Builds the about screen's content as two cards for the about library to render: an app card with
 * a title item and a version row, and a support card with up to three contact rows. Each contact
 * row is added only when its string comes back non-empty, and its tap action gets this fragment
 * plus that same string, so the text shown under the row and the value the action uses always
 * match.
 */
package com.pridafen.app.fragments;

import android.content.Context;
import android.text.TextUtils;

import com.danielstone.materialaboutlibrary.MaterialAboutFragment;
import com.danielstone.materialaboutlibrary.items.MaterialAboutActionItem;
import com.danielstone.materialaboutlibrary.items.MaterialAboutTitleItem;
import com.danielstone.materialaboutlibrary.model.MaterialAboutCard;
import com.danielstone.materialaboutlibrary.model.MaterialAboutList;
import com.pridafen.app.R;

import app.listeners2.DialPhoneClickAction;
import app.listeners2.EmailComposeListener;
import app.listeners2.WebLinkOpener;

public class AboutChildFragment extends MaterialAboutFragment {

    /**
     * The library calls this to get the list it renders. Every call builds both cards again from
     * resources, and nothing is kept between calls.
     */
    @Override
    public MaterialAboutList getMaterialAboutList(final Context context) {
        final MaterialAboutCard.Builder supportSectionBuilder = new MaterialAboutCard.Builder();
        supportSectionBuilder.titleRes = R.string.support_label;

        // Website
        String website = r0(R.string.support_website);
        // TextUtils.isEmpty treats null and "" alike, so an unset website leaves the row out
        // instead of showing a blank entry.
        if (!TextUtils.isEmpty(website)) {
            MaterialAboutActionItem.Builder websiteItemBuilder = new MaterialAboutActionItem.Builder();
            websiteItemBuilder.icon(R.drawable.ic_about_website);
            websiteItemBuilder.text(R.string.website_label);
            websiteItemBuilder.subText(website);
            websiteItemBuilder.onClickAction = new WebLinkOpener(this, website);

            supportSectionBuilder.items.add(websiteItemBuilder.build());
        }

        String email = r0(R.string.support_email);
        // The email row follows the same rule: an empty value adds no row.
        if (!TextUtils.isEmpty(email)) {
            MaterialAboutActionItem.Builder emailItemBuilder = new MaterialAboutActionItem.Builder();
            emailItemBuilder.icon(R.drawable.ic_about_email);
            emailItemBuilder.text(R.string.email_label);
            emailItemBuilder.subText(email);
            emailItemBuilder.onClickAction = new EmailComposeListener(this, email);

            supportSectionBuilder.items.add(emailItemBuilder.build());
        }

        String phone = r0(R.string.support_phone);
        if (!TextUtils.isEmpty(phone)) {
            MaterialAboutActionItem.Builder phoneItemBuilder = new MaterialAboutActionItem.Builder();
            phoneItemBuilder.icon(R.drawable.ic_about_phone);
            phoneItemBuilder.text(R.string.phone_label);
            phoneItemBuilder.subText(phone);
            // The dial action receives the exact string shown as this row's subtext.
            phoneItemBuilder.onClickAction = new DialPhoneClickAction(this, phone);

            supportSectionBuilder.items.add(phoneItemBuilder.build());
        }

        // The support card is built first but added second, so the app card sits above it.
        final MaterialAboutList.Builder sectionsBuilder = new MaterialAboutList.Builder();

        {
            final MaterialAboutCard.Builder appSectionBuilder = new MaterialAboutCard.Builder();

            final MaterialAboutTitleItem.Builder headerBuilder = new MaterialAboutTitleItem.Builder();
            headerBuilder.textRes = R.string.app_name;
            headerBuilder.iconRes = R.mipmap.ic_launcher;

            // The title item is built by passing its builder to the constructor rather than by
            // calling build().
            appSectionBuilder.items.add(new MaterialAboutTitleItem(headerBuilder));

            MaterialAboutActionItem.Builder versionItemBuilder = new MaterialAboutActionItem.Builder();
            versionItemBuilder.text(R.string.version_label);
            // The version text is a fixed literal, not read from resources or package info.
            versionItemBuilder.subText = "3.9";
            versionItemBuilder.icon(R.drawable.ic_about_version);

            appSectionBuilder.items.add(versionItemBuilder.build());

            sectionsBuilder.cards.add(new MaterialAboutCard(appSectionBuilder));
        }

        sectionsBuilder.cards.add(new MaterialAboutCard(supportSectionBuilder));

        return new MaterialAboutList(sectionsBuilder);
    }
}
