/*
 * Robolectric tests of sign-in and session handling against the fresh backend that AppTest starts
 * for each test. Each test drives real activities and fragments through clicks. It then waits with
 * idle or await for looper and network work before asserting on views, Prefs, the view model's
 * loggedIn flag or the profile fetched through api(). Results of activities started for a result
 * are fed back by hand with receiveResult, using the intent and request code captured by Request.
 * Several tests first log in through AppTest.login, which writes server_token straight into the
 * default preferences.
 */
package com.pridafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.activities.PhoneLoginFirebaseActivity;
import com.pridafen.app.activities.PhoneLoginServerActivity;
import com.pridafen.app.activities.RecorderActivity;
import com.pridafen.app.data.models.Token;
import com.pridafen.app.fragments.ProfileEditorFragment;
import com.pridafen.app.fragments.ProfileFragment;
import com.pridafen.app.fragments.SettingFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import f.u.b.Prefs;

/** Jobs 13-20: Google and phone sign-in, the stored session, log out, the login gate, photo removal. */
public class AccountTest extends AppTest {

    @After
    public void forgetGoogleAccount() {
        // Clears the Google account after each test so the next one starts with none.
        GoogleSignIn.setAccount(null);
    }

    private MainActivity main() {
        // setup() takes the activity through create, start and resume; the short idle lets its
        // first loads settle before views are touched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        return main;
    }

    private static boolean sheetShown(MainActivity main) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both mean hidden.
        return main.findViewById(R.id.login_sheet).getVisibility() == View.VISIBLE;
    }

    private static EditText field(Activity activity, int id) {
        // The ids name TextInputLayout wrappers, so text and errors are set on and read from the
        // inner EditText.
        return ((TextInputLayout) activity.findViewById(id)).getEditText();
    }

    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first view whose text contains the string, ignoring case. It then climbs to
        // the nearest ancestor with a click listener, because a label inside a row usually does
        // not own the click. get(0) throws if nothing matches.
        View v = found.get(0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /** Runs the looper and background work until the condition holds (at most 15 s). */
    private static void await(BooleanSupplier done) {
        // Returns quietly when the time runs out; the assertions after each call report the
        // failure.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) idle(50);
    }

    private String profileName() throws Exception {
        // Goes through the app's own ApiService, so it uses whatever server_token Prefs holds at
        // that moment.
        return api().getProfile().execute().body().data.name;
    }

    @Test
    public void googleSignInSavesServerToken() throws Exception {
        MainActivity main = main();
        main.showLoginSheet();
        main.findViewById(R.id.google).performClick();
        // The Google button closes the sheet and starts sign-in for a result.
        assertFalse(sheetShown(main));
        Request request = new Request(main);
        assertEquals(60601, request.code);

        // A cancelled sign-in leaves the user logged out.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, new Intent());
        // A cancelled result must leave no server_token stored.
        idle(500);
        assertNull(Prefs.getString("server_token", null));

        // An account is set before RESULT_OK is delivered, so the activity's result handling finds
        // a signed-in account.
        GoogleSignIn.setAccount(new GoogleSignInAccount("google:asha@example.com"));
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        // loggedIn changes only after the server answers, so the test polls instead of idling a
        // fixed time.
        await(() -> main.viewModel.loggedIn);
        assertTrue(main.viewModel.loggedIn);
        assertEquals("Asha Rao", profileName());
    }

    @Test
    public void phoneOtpThroughServerSignsInNewUser() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.phone).performClick();
        Request request = new Request(main);
        assertEquals(60602, request.code);
        // The phone button opens the server-backed OTP screen with request code 60602.
        assertEquals(PhoneLoginServerActivity.class.getName(), request.intent.getComponent().getClassName());

        PhoneLoginServerActivity login = Robolectric.buildActivity(PhoneLoginServerActivity.class, request.intent).setup().get();
        // The code field stays hidden until a code has been requested.
        assertEquals(View.GONE, login.findViewById(R.id.otp).getVisibility());
        field(login, R.id.phone).setText("9000000001");
        login.findViewById(R.id.generate).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("A code was sent to your phone.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.otp).getVisibility());
        // The number is new to the backend, so the name field appears next to the code field.
        assertEquals(View.VISIBLE, login.findViewById(R.id.name).getVisibility());

        // The code is taken from the test backend for this country code and number.
        field(login, R.id.otp).setText(server.otp("91", "9000000001"));
        field(login, R.id.name).setText("Neha Singh");
        login.findViewById(R.id.verify).performClick();
        await(login::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        Intent result = shadowOf(login).getResultIntent();
        // The screen finishes with RESULT_OK and a Token extra holding a non-empty token.
        assertTrue(((Token) result.getSerializableExtra("token")).token.length() > 0);

        // Delivering with the captured intent matches the pending request code, as a real return
        // from the login screen would.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
        idle(300);
        assertTrue(main.viewModel.loggedIn);
        assertEquals("Neha Singh", profileName());
    }

    @Test
    public void phoneOtpThroughServerShowsErrors() {
        PhoneLoginServerActivity login = Robolectric.buildActivity(PhoneLoginServerActivity.class).setup().get();
        field(login, R.id.phone).setText("12");
        login.findViewById(R.id.generate).performClick();
        await(() -> field(login, R.id.phone).getError() != null);
        // The backend rejects "12". Its message lands on the phone field, and the code field stays
        // hidden.
        assertEquals("The phone format is invalid.", field(login, R.id.phone).getError().toString());
        assertNull(ShadowToast.getLatestToast());
        assertEquals(View.GONE, login.findViewById(R.id.otp).getVisibility());

        // A known number needs no name; a wrong code is refused on the code field.
        field(login, R.id.phone).setText("9876500001");
        login.findViewById(R.id.generate).performClick();
        await(() -> login.findViewById(R.id.otp).getVisibility() == View.VISIBLE);
        assertNull(field(login, R.id.phone).getError());
        assertEquals(View.GONE, login.findViewById(R.id.name).getVisibility());
        // Picks a code sure to differ from the issued one: 111111 if the real code is 000000,
        // otherwise 000000.
        field(login, R.id.otp).setText("000000".equals(server.otp("91", "9876500001")) ? "111111" : "000000");
        login.findViewById(R.id.verify).performClick();
        await(() -> field(login, R.id.otp).getError() != null);
        assertEquals("The otp is invalid.", field(login, R.id.otp).getError().toString());
        // A wrong code keeps the screen open for another try.
        assertFalse(login.isFinishing());

        // No answer at all: the connection error toast.
        ShadowToast.reset();
        server.stop();
        login.findViewById(R.id.generate).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(login.getString(R.string.error_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneOtpThroughFirebaseSignsIn() throws Exception {
        PhoneLoginFirebaseActivity login = Robolectric.buildActivity(PhoneLoginFirebaseActivity.class).setup().get();
        field(login, R.id.phone).setText("9000000002");
        login.findViewById(R.id.generate).performClick();
        idle(500);
        assertEquals(View.VISIBLE, login.findViewById(R.id.otp).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.resendButton).getVisibility());

        // The same trick as above, using the code the Firebase test setup last issued.
        field(login, R.id.otp).setText(FirebaseAuth.lastCode.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.verify).performClick();
        idle(500);
        assertEquals(login.getString(R.string.error_invalid_otp), field(login, R.id.otp).getError().toString());

        field(login, R.id.otp).setText(FirebaseAuth.lastCode);
        login.findViewById(R.id.verify).performClick();
        await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // No MainActivity receives this result, so the test stores the token itself for
        // profileName. The expected name is the full +91 number.
        String token = ((Token) shadowOf(login).getResultIntent().getSerializableExtra("token")).token;
        Prefs.putString("server_token", token);
        assertEquals("+919000000002", profileName());
    }

    @Test
    public void phoneOtpThroughFirebaseChecksNumber() {
        PhoneLoginFirebaseActivity login = Robolectric.buildActivity(PhoneLoginFirebaseActivity.class).setup().get();
        login.findViewById(R.id.generate).performClick();
        idle(300);
        // An empty field gets the required-field error before any format check.
        assertEquals(login.getString(R.string.error_field_required), field(login, R.id.phone).getError().toString());

        field(login, R.id.phone).setText("12");
        login.findViewById(R.id.generate).performClick();
        idle(300);
        assertEquals(login.getString(R.string.error_invalid_phone), field(login, R.id.phone).getError().toString());
        // codeSent stays false after the format error.
        assertFalse(login.codeSent);
    }

    @Test
    public void logoutClearsSessionPreferences() throws Exception {
        login("91", "9876500001", "");
        // Seeds per-user values in both string and long form, plus an ads_config value.
        for (String key : new String[] {"launch_count", "suggestions_shown"}) Prefs.putString(key, "1");
        for (String key : new String[] {"clip_seen_until", "device_id"}) Prefs.putLong(key, 1);
        Prefs.putString("ads_config", "[]");
        MainActivity main = main();
        main.findViewById(R.id.profile).performClick();
        // Waits for both the ProfileFragment and its loaded user state before opening settings.
        await(() -> main.getFragmentManager().findFragmentById(R.id.container) instanceof ProfileFragment
                && ((ProfileFragment) main.getFragmentManager().findFragmentById(R.id.container)).viewModel.userState.getValue() != null);
        main.getFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.header_more).performClick();
        idle(300);
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof SettingFragment);

        click(main.getFragmentManager().findFragmentById(R.id.container).getView(), "Logout");
        idle(300);
        // Logout must drop the token and the two per-user strings. The long keys checked next must
        // no longer hold the seeded 1.
        for (String key : new String[] {"server_token", "launch_count", "suggestions_shown"}) {
            assertNull(key, Prefs.getString(key, null));
        }
        // The guest's feed, shown again, keeps its own seen time.
        for (String key : new String[] {"clip_seen_until", "device_id"}) assertNotEquals(key, 1L, Prefs.getLong(key, 0));
        // ads_config survives logout unchanged.
        assertEquals("[]", Prefs.getString("ads_config", null));
        assertFalse(main.viewModel.loggedIn);
        // After logout the settings screen is no longer in the container.
        assertFalse(main.getFragmentManager().findFragmentById(R.id.container) instanceof SettingFragment);
    }

    @Test
    public void guestFollowingTabAsksToLogIn() {
        MainActivity main = main();
        click(main.findViewById(R.id.tabs), "Following");
        idle(300);
        // A guest on the Following tab sees the login prompt instead of a feed.
        assertTrue(texts(main).contains(main.getString(R.string.login_required_message)));
        // The prompt's own login button opens the same sheet.
        main.findViewById(R.id.container).findViewById(R.id.login).performClick();
        assertTrue(sheetShown(main));
    }

    @Test
    public void gatedActionsOpenLoginSheet() {
        MainActivity main = main();
        main.findViewById(R.id.profile).performClick();
        idle(300);
        assertTrue(sheetShown(main));
        // The profile tap is gated: the sheet shows and the ProfileFragment is not opened.
        assertFalse(main.getFragmentManager().findFragmentById(R.id.container) instanceof ProfileFragment);

        // Back closes the sheet before anything else.
        main.onBackPressed();
        assertFalse(sheetShown(main));
        main.findViewById(R.id.record).performClick();
        assertTrue(sheetShown(main));
        // Record is gated too, so no activity is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void recordOpensRecorderWhenLoggedIn() throws Exception {
        login("91", "9876500001", "");
        MainActivity main = main();
        main.findViewById(R.id.record).performClick();
        // Once logged in, record starts RecorderActivity directly without the sheet.
        assertEquals(RecorderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(sheetShown(main));
    }

    @Test
    public void removePhotoDeletesItOnServer() throws Exception {
        login("91", "9876500001", "");
        // Precondition: this account starts with a photo on the server.
        assertTrue(api().getProfile().execute().body().data.photo != null);
        MainActivity main = main();
        main.navigate(R.id.action_show_profile_editor, null);
        await(() -> main.getFragmentManager().findFragmentById(R.id.container) instanceof ProfileEditorFragment
                && texts(main.getFragmentManager().findFragmentById(R.id.container).getView()).contains("Asha Rao"));
        View editor = main.getFragmentManager().findFragmentById(R.id.container).getView();
        assertTrue(texts(editor).contains("Asha Rao"));
        editor.findViewById(R.id.photo).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Index 1 of the photo dialog's items is the remove entry.
        assertEquals("Remove photo", shadowOf(dialog).getItems()[1].toString());
        shadowOf(dialog).clickOnItem(1);
        // Captures the progress dialog right after the click and waits for it to hide, which marks
        // the delete call as done.
        Dialog progress = ShadowDialog.getLatestDialog();
        await(() -> !progress.isShowing());
        // The server now reports no photo.
        assertNull(api().getProfile().execute().body().data.photo);
        await(() -> texts(editor).contains("Asha Rao")); // the editor reloads the profile
        assertTrue(texts(editor).contains("Asha Rao"));
    }

    /** The request the activity last started for a result. */
    private static final class Request {
        final Intent intent;
        final int code;

        Request(Activity activity) {
            // peek leaves the entry queued, so a later lookup still sees it; r is null if nothing
            // was started for a result.
            org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(activity).peekNextStartedActivityForResult();
            intent = r.intent;
            code = r.requestCode;
        }
    }
}
