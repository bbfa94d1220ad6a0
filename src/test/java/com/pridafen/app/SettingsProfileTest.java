/*
 * Drives the settings screen of the logged-in user's own profile under Robolectric: editing the
 * profile, requesting a verified badge, and opening the wallet. Each navigating test first calls
 * openSettings, which sets main. After that, top, view, row, field, type and save each re-read the
 * fragment in R.id.container, so every step acts on whatever screen the previous click produced.
 * Results are checked through error texts and toasts, and the saved profile is also read back from
 * the server through api(). The wallet tests build WalletActivity themselves, one from the intent
 * that settings started and one directly with a bad stored token.
 */
package com.pridafen.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.activities.WalletActivity;
import com.pridafen.app.data.models.User;
import com.pridafen.app.fragments.ProfileEditorFragment;
import com.pridafen.app.fragments.ProfileFragment;
import com.pridafen.app.fragments.RequestVerificationFragment;
import com.pridafen.app.fragments.SettingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 59-61 from the own profile's settings: edit profile, request a verified badge, wallet. */
public class SettingsProfileTest extends AppTest {
    /**
     * Set by openSettings. top, view and row all go through this activity's fragment manager, so
     * they throw a NullPointerException if used before it is set.
     */
    private MainActivity main;

    /** The picked documents' types, as the system's document provider reports them. */
    public static class Docs extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return uri.getPath().endsWith(".pdf") ? "application/pdf" : "text/plain"; }
        /**
         * Queries return no cursor and writes change nothing; the tests rely only on the type
         * lookup.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Logs in as Asha, opens her profile and its settings screen. */
    private void openSettings() throws Exception {
        login("91", "9876500001", "Asha");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        main.findViewById(R.id.profile).performClick();
        idle(1000);
        // header_more on the profile page opens settings; save clicks the same id inside the
        // editor, where it acts as the save action.
        view(R.id.header_more).performClick();
        idle(500);
        assertTrue(top() instanceof SettingFragment);
        // Settings hides the bottom navigation as INVISIBLE, not GONE, and the assertion checks
        // for exactly that state.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.navigation).getVisibility());
    }

    private Fragment top() {
        return main.getFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Looks the id up only inside the top fragment's view, so an id reused on several screens,
     * such as header_more, resolves to the screen now on top.
     */
    private View view(int id) {
        return shown(top().getView(), id);
    }

    /** Taps the settings row labelled text. */
    private void row(String text) {
        // find gives the view carrying the label, often a text view inside the row. The loop
        // climbs parents until one has a click listener, assuming some ancestor inside the
        // hierarchy is clickable.
        View v = find(top().getView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle(1000);
    }

    private EditText field(int id) {
        // Each form id names a TextInputLayout; its inner EditText holds both the text and any
        // error that error() reads.
        return ((com.google.android.material.textfield.TextInputLayout) view(id)).getEditText();
    }

    private void type(int id, String text) {
        field(id).setText(text);
        idle(200);
    }

    private void save() {
        // The one-second idle lets the save request answer, and the screen either changes or shows
        // field errors, before the next assertion.
        view(R.id.header_more).performClick();
        idle(1000);
    }

    private static String error(EditText field) {
        // Returns null when the field shows no error, so assertNull can check that a field error
        // was cleared.
        return field.getError() == null ? null : field.getError().toString();
    }

    @Test
    public void editProfileShowsFieldErrorsThenSaves() throws Exception {
        openSettings();
        row("Profile");
        assertTrue(top() instanceof ProfileEditorFragment);
        assertEquals("Asha Rao", field(R.id.name).getText().toString());
        assertEquals("asha", field(R.id.username).getText().toString());
        assertEquals("asha@example.com", field(R.id.email).getText().toString());
        // ravi belongs to another account, so the first save is refused with a username error and
        // the editor stays open.
        type(R.id.username, "ravi");
        save();
        assertEquals("The username has already been taken.", error(field(R.id.username)));
        // A valid username with a broken email shows the errors are per field: the username error
        // clears while the email error appears.
        type(R.id.username, "asha.r");
        type(R.id.email, "not-an-email");
        save();
        assertNull(error(field(R.id.username)));
        assertEquals("The email must be a valid email address.", error(field(R.id.email)));
        assertTrue(top() instanceof ProfileEditorFragment);
        type(R.id.email, "asha@example.com");
        type(R.id.name, "Asha R");
        type(R.id.bio, "New bio");
        save();
        assertTrue(top() instanceof SettingFragment);
        // Reads the profile back from the server to prove the save reached it. The phone is
        // unchanged because the test never types one.
        User me = api().getProfile().execute().body().data;
        assertEquals("Asha R", me.name);
        assertEquals("asha.r", me.username);
        assertEquals("New bio", me.bio);
        assertEquals("9876500001", me.phone);
        // Back from settings lands on the profile page, which must now show the new username with
        // an @ in front.
        main.onBackPressed();
        idle(1000);
        assertTrue(top() instanceof ProfileFragment);
        assertTrue(texts(top().getView()).contains("@asha.r"));
    }

    @Test
    public void requestVerifiedBadge() throws Exception {
        Robolectric.setupContentProvider(Docs.class, "t4.docs");
        openSettings();
        row("Verification");
        assertTrue(top() instanceof RequestVerificationFragment);
        // With no file chosen, the answer is a toast that can be read at once, with no idle.
        view(R.id.submit).performClick();
        assertEquals("Please choose a file.", ShadowToast.getTextOfLatestToast());
        // The text file is accepted by the picker and labelled TXT, but the submit is then refused
        // with the type message.
        pick(Uri.parse("content://t4.docs/notes.txt"));
        assertEquals("TXT file selected", field(R.id.file).getText().toString());
        view(R.id.submit).performClick();
        idle(1000);
        assertEquals("The document must be a file of type: pdf, png, jpeg.", ShadowToast.getTextOfLatestToast());
        pick(Uri.parse("content://t4.docs/id.pdf"));
        assertEquals("PDF file selected", field(R.id.file).getText().toString());
        view(R.id.submit).performClick();
        idle(1000);
        assertEquals("Your verification request was sent.", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof SettingFragment);
    }

    /** Browse, then the picker answers with this document. */
    private void pick(Uri uri) {
        // Every pick serves the same bytes, so only the type reported by Docs tells the two
        // documents apart.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new java.io.ByteArrayInputStream("%PDF-1.4 test".getBytes()));
        view(R.id.browse).performClick();
        // Browse starts the picker for a result; the shadow captures that intent, and
        // receiveResult answers as if the user had chosen uri.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        idle(300);
    }

    @Test
    public void walletShowsBalanceAndCashStaysLocked() throws Exception {
        openSettings();
        row("Wallet");
        // Wallet starts a separate activity instead of swapping a fragment, so the test takes the
        // started intent and builds WalletActivity from it itself.
        Intent wallet = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        // followers 2*4 + clips 2*3 + following 1*2 + likes 0 = 16 points; 2982 views add 984.06,
        // so 1000 points, which is one unit of 999.29.
        addViews(2982);
        // The activity is built only after addViews returns, so its first load already sees the
        // 2982 views.
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class, wallet).setup().get();
        idle(1000);
        // Moves the main looper's clock two seconds ahead so delayed work posted by the wallet
        // runs before the balance is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("1", activity.balanceText.getText().toString());
        // The cash button stays locked and answers with a toast whose custom view's message starts
        // with "Please update".
        activity.findViewById(R.id.useCashButton).performClick();
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.custom_toast_message);
        assertTrue(message.getText().toString().startsWith("Please update"));
        View sheet = activity.findViewById(R.id.cashHelpSheet);
        // isShown is true only when the sheet and all its parents are visible, so the pair of
        // checks proves that help opens the sheet and button_ok hides it.
        activity.findViewById(R.id.helpButton).performClick();
        assertTrue(sheet.isShown());
        assertTrue(((TextView) sheet.findViewById(R.id.tv_title)).getText().toString().endsWith("Wallet"));
        sheet.findViewById(R.id.button_ok).performClick();
        assertFalse(sheet.isShown());
    }

    /** Watches Asha's clip until her clips have this many views. */
    private void addViews(int total) throws Exception {
        // Sixteen threads send view requests in parallel. Each round reads viewsCount and sends
        // exactly the missing number of getClip(4) calls, and invokeAll waits for the whole round.
        // Views that did not count are made up in the next round; when the count is already at or
        // above total, no request is sent.
        java.util.concurrent.ExecutorService pool = java.util.concurrent.Executors.newFixedThreadPool(16);
        for (int n; (n = total - api().getProfile().execute().body().data.viewsCount) > 0; ) {
            java.util.List<java.util.concurrent.Callable<Object>> views = new java.util.ArrayList<>();
            for (int i = 0; i < n; i++) views.add(() -> api().getClip(4).execute());
            pool.invokeAll(views);
        }
        pool.shutdown();
    }

    @Test
    public void walletLoadErrorShowsToast() {
        // commit writes the expired token synchronously before the activity is built. The test
        // expects the load to end in the generic connection toast with the loading view hidden.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("server_token", "expired").commit();
        WalletActivity activity = Robolectric.buildActivity(WalletActivity.class).setup().get();
        idle(1000);
        assertEquals("Could not connect. Check your internet connection.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.loading).isShown());
    }
}
