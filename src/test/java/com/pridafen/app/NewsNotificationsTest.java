/*
 * Checks the notifications list, the news screen with its section chips and ad placements, the
 * promotions dialog at start, the image ad activity, and the settings and About screens. Most
 * tests build MainActivity under Robolectric; the splash and image ad tests build SplashActivity
 * and InterstitialAdActivity. They act on views found by id or by leading text. Ad behaviour is
 * set by an "ads_config" JSON string written into default preferences before launch(). Browser,
 * mail and dialer hand-offs are checked by popping the next started intent from the application's
 * shadow.
 */
package com.pridafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pridafen.app.activities.InterstitialAdActivity;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.activities.SplashActivity;
import com.pridafen.app.fragments.AboutChildFragment;
import com.pridafen.app.fragments.AboutFragment;
import com.pridafen.app.fragments.NewsFragment;
import com.pridafen.app.fragments.PlayerSliderFragment;
import com.pridafen.app.fragments.ProfileFragment;
import com.pridafen.app.fragments.SettingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.listeners2.PromotionsDialogFragment;

/** Jobs 66-70 (notifications, news, promotions, image and banner ads) and 81-84 (settings, links, About). */
public class NewsNotificationsTest extends AppTest {
    private MainActivity main;

    private void launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
    }

    /**
     * commit() makes the value readable before the activity that uses it is built.
     */
    private static void pref(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(key, value).commit();
    }

    private View screen() {
        return main.findViewById(R.id.container);
    }

    private Fragment current() {
        return main.getFragmentManager().findFragmentById(R.id.container);
    }

    /** The News item on the bottom bar. */
    private void openNews() {
        main.findViewById(R.id.news).performClick();
        idle(1500);
        // Fails at once if the bottom bar did not land on the news fragment, so later row checks
        // read the right screen.
        assertTrue(current() instanceof NewsFragment);
    }

    /** The shown TextView whose text starts with the given one, or null. */
    private static TextView findStartingWith(View root, String text) {
        // Depth-first in child order, returning the first match. isShown() skips views that are
        // hidden or under a hidden parent. Prefix matching lets callers name two-line rows by
        // their first line.
        if (root.isShown() && root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findStartingWith(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row or view showing this text (or a text starting with it). */
    private static void tap(View root, String text) {
        View view = findStartingWith(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle(1200);
    }

    private static Intent started() {
        // Each call pops the next recorded intent, so calls must follow the order in which the app
        // started activities.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertView(String uri, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    /** The news list's rows: A an article, - an ad. */
    private String rows() {
        ViewGroup list = screen().findViewById(R.id.articles);
        StringBuilder rows = new StringBuilder();
        // Each child with a title view is an article and any other child an ad row; three articles
        // then one ad read as "AAA-".
        for (int i = 0; i < list.getChildCount(); i++) rows.append(list.getChildAt(i).findViewById(R.id.title) != null ? "A" : "-");
        return rows.toString();
    }

    private int bannerViews() {
        // Ad views are added as children of the banner container, so 0 means no banner is shown.
        return ((ViewGroup) screen().findViewById(R.id.banner)).getChildCount();
    }

    @Test
    public void notificationsListRefreshesAndOpensTheClipOrTheUser() throws Exception {
        // A third account likes clip 2 and follows user 2; the second account then signs in and
        // should see both actions in its list.
        login("91", "9876500003", null);
        api().likeClip(2).execute();
        api().followUser(2).execute();
        login("91", "9876500002", null);
        launch();
        main.findViewById(R.id.notifications).performClick();
        idle(1200);
        List<String> shown = texts(screen());
        assertTrue(shown.toString(), shown.contains("Notifications") && shown.contains("@meera")
                && shown.contains("liked your clip.") && shown.contains("started following you."));

        login("91", "9876500003", null);
        api().postComment(2, "Nice one").execute();
        login("91", "9876500002", null);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) field(
                screen().findViewById(R.id.swipe), "listener")).onRefresh();
        idle(1200);
        assertTrue(texts(screen()).contains("commented: Nice one"));

        tap(screen(), "liked your clip.");
        assertTrue(current() instanceof PlayerSliderFragment);
        // The like row opens the player slider, with the clip's id passed as "first" inside the
        // "params" bundle.
        assertEquals(2, current().getArguments().getBundle("params").getInt("first"));
        main.onBackPressed();
        idle(1200);
        tap(screen(), "started following you.");
        // The follow row opens the follower's profile, user 3.
        assertEquals(Integer.valueOf(3), ((ProfileFragment) current()).userId);
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the object's exact class, not its superclasses, so the
        // field must be declared there or NoSuchFieldException is thrown.
        java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    @Test
    public void newsShowsSectionChipsFiltersByThemAndOpensArticlesInTheBrowser() {
        // The splash start runs before launch, so the ads the server hands out are in place for
        // the news screen the row check below reads.
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle(1500);
        launch();
        openNews();
        List<String> shown = texts(screen());
        assertTrue(shown.toString(), shown.contains("News") && shown.contains("Entertainment") && shown.contains("Technology")
                && shown.contains("Dance trends this summer") && shown.contains("Comedy clubs reopen"));
        // Three articles, then one native ad row, and an empty banner container.
        assertEquals("the server's ads: a native ad after the articles, no news banner", "AAA-", rows());
        assertEquals(0, bannerViews());

        ((CompoundButton) findStartingWith(screen(), "Technology")).setChecked(true);
        idle(1500);
        assertEquals("A-", rows());
        assertTrue(texts(screen()).contains("Phones get better cameras"));

        tap(screen(), "Phones get better cameras");
        assertView("https://example.com/news/2", started());
        // The row's summary text, found by its opening words, opens the same link as the row.
        findStartingWith(screen(), "What the new sensors").performClick();
        assertView("https://example.com/news/2", started());
    }

    @Test
    public void newsAdsFollowAdsConfig() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad.png");
        // Three news entries: a native ad every 2 articles, a banner, and an interstitial every 2
        // clicks carrying an image path and a link.
        pref("ads_config", "[{\"location\":\"news\",\"type\":\"native\",\"interval\":2},"
                + "{\"location\":\"news\",\"type\":\"banner\"},{\"location\":\"news\",\"type\":\"interstitial\","
                + "\"interval\":2,\"image\":\"" + image + "\",\"link\":\"https://example.com/ad\"}]");
        launch();
        openNews();
        assertEquals(1, bannerViews());
        // With interval 2 the three articles fall into pages of 2 and 1, each followed by an ad: A
        // A - A -.
        assertEquals("every page of 2 articles ends in a native ad", "AA-A-", rows());

        StringBuilder opens = new StringBuilder();
        for (int click = 1; click <= 5; click++) {
            tap(screen(), "Dance trends this summer");
            Intent intent = started();
            // An article opens as a plain VIEW intent with no component, while the ad starts
            // InterstitialAdActivity by class name with the link extra.
            boolean ad = intent.getComponent() != null && InterstitialAdActivity.class.getName().equals(intent.getComponent().getClassName());
            if (ad) assertEquals("https://example.com/ad", intent.getStringExtra("link"));
            opens.append(ad ? "I" : "L");
        }
        // With interval 2 the trace is link, link, ad on click 3, link, ad on click 5.
        assertEquals("links until the count reaches the interval, then the ad every interval-th click", "LLILI", opens.toString());
    }

    @Test
    public void signedInStartShowsNewPromotionsOnce() throws Exception {
        login("91", "9876500001", null);
        launch();
        PromotionsDialogFragment dialog = (PromotionsDialogFragment) main.getFragmentManager().findFragmentByTag("promotions");
        View window = dialog.getDialog().getWindow().getDecorView();
        List<String> shown = texts(window);
        assertTrue(shown.toString(), shown.contains("Welcome!") && shown.contains("Record your first clip today."));
        // One child in the page indicator means a single promotion is offered.
        assertEquals(1, ((ViewGroup) window.findViewById(R.id.indicator)).getChildCount());
        window.findViewById(R.id.close).performClick();
        idle(300);
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());

        launch();
        // A second activity with the same preferences finds no "promotions" fragment, so a
        // promotion already shown is remembered across starts.
        assertNull("the next start shows no promotion seen before", main.getFragmentManager().findFragmentByTag("promotions"));
    }

    @Test
    public void imageAdOpensItsLinkClosesAndFinishesWhenTheImageFails() throws Exception {
        // The ad's image as the server serves it.
        String image = server.url() + "files/image.png";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterstitialAdActivity.class)
                .putExtra("image", image).putExtra("link", "https://example.com/ad");
        Activity ad = Robolectric.buildActivity(InterstitialAdActivity.class, intent).setup().get();
        // Waits for either the loader to hide or the activity to finish; the assertions below tell
        // which one ended the wait.
        until(() -> !ad.findViewById(R.id.loading).isShown() || ad.isFinishing());
        assertFalse(ad.isFinishing());
        assertFalse(ad.findViewById(R.id.loading).isShown());
        ad.findViewById(R.id.image).performClick();
        assertView("https://example.com/ad", shadowOf(ad).getNextStartedActivity());
        ad.findViewById(R.id.close).performClick();
        // Close finishes the ad right after its link was opened.
        assertTrue(ad.isFinishing());

        Activity broken = Robolectric.buildActivity(InterstitialAdActivity.class,
                new Intent(intent).putExtra("image", image + ".missing.gif")).setup().get();
        // With an image that fails to load, the activity finishes on its own and the wait ends.
        until(broken::isFinishing);
    }

    @Test
    public void bannersShowOnlyWhereAdsConfigHasThePlacement() {
        // Only the discover and grid placements get banners.
        pref("ads_config", "[{\"location\":\"discover\",\"type\":\"banner\"},{\"location\":\"grid\",\"type\":\"banner\"}]");
        launch();
        main.findViewById(R.id.discover).performClick();
        idle(1000);
        // Discover shows its banner.
        assertEquals(1, bannerViews());
        main.navigate(R.id.action_show_search, null);
        idle(1000);
        // Search has no configured placement.
        assertEquals(0, bannerViews());
        main.navigateToClips("Dance", new Bundle());
        idle(1000);
        // A clips grid opened through navigateToClips shows the grid banner.
        assertEquals(1, bannerViews());
        Bundle noAds = new Bundle();
        noAds.putBundle("params", new Bundle());
        main.navigate(R.id.action_show_clips, noAds);
        idle(1000);
        // The same grid opened with an empty "params" bundle shows none.
        assertEquals("grid banners also need ads=true", 0, bannerViews());
        openNews();
        assertEquals(0, bannerViews());
        // Neither a news banner nor native rows without a news entry.
        assertEquals("no news native ad configured: no ad rows", "AAA", rows());
    }

    /** Own profile -> its settings icon, once the user has loaded. */
    private void openSettings() throws Exception {
        login("1", "5550002", "Zoe");
        launch();
        main.findViewById(R.id.profile).performClick();
        // The wait gives the own profile time to load before header_more, which opens settings
        // from there, is tapped.
        idle(1500);
        screen().findViewById(R.id.header_more).performClick();
        idle(500);
    }

    @Test
    public void settingsShowTheirRowsHideTheBarAndGoBack() throws Exception {
        openSettings();
        assertTrue(current() instanceof SettingFragment);
        // The bar is INVISIBLE, not GONE, so it keeps its layout space while settings are shown.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.navigation).getVisibility());
        List<String> shown = texts(screen());
        for (String row : new String[] {"Settings", "Profile", "Verification", "Wallet", "Logout", "Feedback",
                "Terms of use", "Privacy policy", "About us"}) {
            assertTrue(row + " in " + shown, shown.contains(row));
        }
        screen().findViewById(R.id.header_back).performClick();
        idle(500);
        assertTrue(current() instanceof ProfileFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.navigation).getVisibility());
        // Back restores the bar with a plain white ColorDrawable background.
        assertEquals(main.getColor(R.color.white), ((ColorDrawable) main.findViewById(R.id.navigation).getBackground()).getColor());
    }

    @Test
    public void feedbackTermsAndPrivacyRowsOpenTheirLinks() throws Exception {
        openSettings();
        // Taps and intent checks alternate, so each check pops the intent of the tap just made.
        tap(screen(), "Feedback");
        assertView("https://example.com/feedback", started());
        tap(screen(), "Terms of use");
        assertView("https://example.com/terms", started());
        tap(screen(), "Privacy policy");
        assertView("https://example.com/privacy", started());
    }

    @Test
    public void aboutShowsAppVersionAndSupportRowsThatOpenWebMailAndDialer() throws Exception {
        openSettings();
        tap(screen(), "About us");
        assertTrue(current() instanceof AboutFragment);
        List<String> shown = texts(screen());
        // The version row's text is a label and value on two lines.
        assertTrue(shown.toString(), shown.contains("About") && shown.contains("Pridafen") && shown.contains("Version\n3.9"));
        tap(screen(), "Website");
        assertView("https://example.com", started());
        tap(screen(), "Email");
        Intent mail = started();
        // Email hands off through a SENDTO intent with a mailto address, and phone through a DIAL
        // intent with a tel number.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getDataString());
        tap(screen(), "Phone");
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+15550100", dial.getDataString());

        screen().findViewById(R.id.header_back).performClick();
        idle(500);
        // Back from About returns to the settings fragment.
        assertTrue(current() instanceof SettingFragment);
    }

    /** The About list as the app builds it, with the email and phone strings left empty. */
    public static class AboutWithoutEmailAndPhone extends AboutChildFragment {
        @Override
        public String r0(int resId) {
            // Returns empty text for the two support string ids and defers to AboutChildFragment
            // for every other id, so the test can check that rows with empty text are dropped.
            return resId == R.string.support_email || resId == R.string.support_phone ? "" : super.r0(resId);
        }
    }

    @Test
    public void aboutLeavesOutSupportRowsWhoseStringsAreEmpty() {
        launch();
        // Placed straight into the container, so the screen holds only this list.
        main.getFragmentManager().beginTransaction().replace(R.id.container, new AboutWithoutEmailAndPhone()).commit();
        idle(300);
        List<String> shown = texts(screen());
        // The Website row is still there, showing its label and address on two lines.
        assertTrue(shown.toString(), shown.contains("Support") && shown.contains("Website\nhttps://example.com"));
        assertNull(findStartingWith(screen(), "Email"));
        assertNull(findStartingWith(screen(), "Phone"));
    }
}
