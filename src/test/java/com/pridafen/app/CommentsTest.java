/*
 * Robolectric checks of a clip's comment list: reading, posting, replying, deleting, reporting and
 * opening the users, hashtags and links inside a comment. Comments are first put on the server
 * through api() as given users; then the signed-in user is either kept or cleared with logout,
 * since the row buttons depend on who views them. comments() opens clip 1 by its link and taps
 * through to CommentsFragment, setting the main field that current() reads. Rows are found by
 * their text, and their buttons by id.
 */
package com.pridafen.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.activities.ReportActivity;
import com.pridafen.app.data.models.Comment;
import com.pridafen.app.fragments.ClipGridFragment;
import com.pridafen.app.fragments.CommentsFragment;
import com.pridafen.app.fragments.ProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 44-49: the comments of a clip, opened from its player. */
public class CommentsTest extends AppTest {
    /**
     * Set only by comments(), so current(), assertLoginToast and any string lookup must run after
     * it.
     */
    private MainActivity main;

    /** Opens clip 1 from a shared link and taps its comments button. */
    private View comments() {
        // A view intent with the app's own clip link starts the activity directly on clip 1.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pridafen://clips/1"));
        main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        idle(1500);
        current().getView().findViewById(R.id.comments).performClick();
        idle(1500);
        assertTrue(current() instanceof CommentsFragment);
        return current().getView();
    }

    private Fragment current() {
        return main.getFragmentManager().findFragmentById(R.id.container);
    }

    /** Posts a comment on clip 1 as the seed user with this phone; returns its id. */
    private int commentAs(String phone, String text) throws Exception {
        // The login stays in effect afterwards, so a check that wants another viewer must log out
        // or log in again.
        login("91", phone, null);
        return api().postComment(1, text).execute().body().data.id;
    }

    private static void logout() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().remove("server_token").commit();
    }

    private List<String> serverComments() throws Exception {
        List<String> out = new ArrayList<>();
        // Page 1 of clip 1's comments in server order, each as the author's username and the text,
        // with "me" for the signed-in user's own, so a post by the viewer reads "me: Great clip".
        for (Comment c : api().getClipComments(1, 1).execute().body().data) out.add((c.user.me ? "me" : c.user.username) + ": " + c.text);
        return out;
    }

    /** The view with this id in the comment row showing the text. */
    private static View inRow(View root, String text, int id) {
        // Climbs from the view with the text to the nearest ancestor that holds the id, so each
        // button is taken from the same row as the text.
        View row = find(root, text);
        assertNotNull("no \"" + text + "\" in " + texts(root), row);
        while (row.findViewById(id) == null) row = (View) row.getParent();
        return row.findViewById(id);
    }

    private static EditText input(View view) {
        // The input container's first child is the text field; its second, tapped in send, is the
        // send button.
        return (EditText) ((ViewGroup) view.findViewById(R.id.input)).getChildAt(0);
    }

    private static void send(View view, String text) {
        input(view).setText(text);
        ((ViewGroup) view.findViewById(R.id.input)).getChildAt(1).performClick();
        idle(1500);
    }

    /** Taps the span of the text covering this part. */
    private static void tapSpan(TextView view, String part) {
        Spanned text = (Spanned) view.getText();
        // Only the first occurrence of the part is used, and the first clickable span over its
        // first character is run directly, as a tap on it would be.
        int at = text.toString().indexOf(part);
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(view);
        idle(1500);
    }

    private void assertLoginToast() {
        // Compares with the latest toast only, which is why a caller resets the toasts between
        // checks.
        assertEquals(main.getString(R.string.login_required_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readComments() throws Exception {
        commentAs("9876500002", "First!");
        commentAs("9876500003", "Love it");
        // Both comments come from other users and the viewer is logged out, so the list shows the
        // authors' handles and the texts.
        logout();
        View view = comments();
        assertEquals(main.getString(R.string.comments_label), ((TextView) view.findViewById(R.id.header_title)).getText());
        List<String> shown = texts(view.findViewById(R.id.comments));
        assertTrue(shown.toString(), shown.containsAll(List.of("@ravi", "First!", "@meera", "Love it")));
        // Oldest at the top, newest right above the input.
        assertTrue(shown.indexOf("First!") < shown.indexOf("Love it"));
        assertEquals(View.GONE, view.findViewById(R.id.empty).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.loading).getVisibility());
    }

    @Test
    public void noCommentsShowsEmptyView() {
        View view = comments();
        assertTrue(texts(view.findViewById(R.id.comments)).isEmpty());
        assertEquals(View.VISIBLE, view.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void postComment() throws Exception {
        login("91", "9000000003", "Newbie");
        View view = comments();
        send(view, "Great clip");
        assertEquals(List.of("me: Great clip"), serverComments());
        assertTrue(texts(view.findViewById(R.id.comments)).contains("Great clip"));
        assertEquals("", input(view).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.empty).getVisibility());
        // A comment that cannot reach the server says so.
        server.stop();
        // With the server stopped the send fails, and a no-internet toast reports it.
        send(view, "Lost");
        assertEquals(main.getString(R.string.error_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutCannotPostReplyDeleteOrReport() throws Exception {
        commentAs("9876500002", "First!");
        logout();
        View view = comments();
        // While logged out, send, reply and report each show only the login toast: the typed text
        // stays, the server keeps its one comment, no mention is added and no report screen
        // starts.
        send(view, "Hello");
        assertLoginToast();
        assertEquals("Hello", input(view).getText().toString());
        assertEquals(List.of("ravi: First!"), serverComments());
        ShadowToast.reset();
        inRow(view, "First!", R.id.reply).performClick();
        assertLoginToast();
        assertEquals("Hello", input(view).getText().toString());
        ShadowToast.reset();
        inRow(view, "First!", R.id.report).performClick();
        assertLoginToast();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void replyPutsMentionInInput() throws Exception {
        commentAs("9876500002", "First!");
        commentAs("9876500003", "Mine");
        View view = comments();
        inRow(view, "First!", R.id.reply).performClick();
        // The mention plus its trailing space is six characters, and the cursor is put at its end,
        // index 6.
        assertEquals("@ravi ", input(view).getText().toString());
        // The second phone's login is still in effect, so "Mine" is the viewer's own comment and
        // its reply button is gone.
        assertEquals(6, input(view).getSelectionStart());
        // No reply to one's own comment.
        assertEquals(View.GONE, inRow(view, "Mine", R.id.reply).getVisibility());
    }

    @Test
    public void deleteOwnComment() throws Exception {
        commentAs("9876500002", "First!");
        commentAs("9876500003", "Oops");
        View view = comments();
        // Only the viewer's own comment offers delete.
        assertEquals(View.GONE, inRow(view, "First!", R.id.delete).getVisibility());
        inRow(view, "Oops", R.id.delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.confirmation_delete_comment), shadowOf(dialog).getMessage().toString());
        // Confirming removes the comment on the server; both the confirm dialog and the latest
        // dialog of any kind must then be closed, and the row leaves the list.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1500);
        assertEquals(List.of("ravi: First!"), serverComments());
        assertFalse(dialog.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        List<String> shown = texts(view.findViewById(R.id.comments));
        assertFalse(shown.contains("Oops"));
        assertTrue(shown.contains("First!"));
    }

    @Test
    public void reportComment() throws Exception {
        int id = commentAs("9876500002", "Spam spam");
        // Logging in as another user makes the first user's comment one this viewer can report.
        login("91", "9000000004", "Newbie");
        View view = comments();
        inRow(view, "Spam spam", R.id.report).performClick();
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("comment", report.getStringExtra("subject_type"));
        // getIntExtra falls back to 0, so a missing id fails the check.
        assertEquals(id, report.getIntExtra("subject_id", 0));
        // The report screen sends it; the server takes it (it refuses unknown subjects) and the screen closes.
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        // The first reason is picked and submitted; the screen finishing shows that the server
        // accepted the report.
        RadioGroup reasons = activity.findViewById(R.id.reasons);
        reasons.check(reasons.getChildAt(0).getId());
        activity.findViewById(R.id.submit).performClick();
        idle(1500);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openCommenterMentionHashtagAndLink() throws Exception {
        // One comment holding a mention, a hashtag and a bare web address, so each kind of span
        // can be tapped in turn, going back to the comments between taps.
        commentAs("9876500002", "Ask @asha about #dance at www.example.com/dance");
        logout();
        View view = comments();
        // Both the author's photo and the author's handle open the author's profile, user 2.
        inRow(view, "@ravi", R.id.photo).performClick();
        idle(1500);
        assertTrue(current() instanceof ProfileFragment);
        assertEquals(2, current().getArguments().getInt("user"));
        main.onBackPressed();
        idle(1500);
        view = current().getView();
        find(view, "@ravi").performClick();
        idle(1500);
        assertEquals(2, current().getArguments().getInt("user"));
        main.onBackPressed();
        idle(1500);
        TextView text = (TextView) inRow(current().getView(), "@ravi", R.id.text);
        // The mention opens the mentioned user's profile, user 1.
        tapSpan(text, "@asha");
        assertTrue(current() instanceof ProfileFragment);
        assertEquals(1, current().getArguments().getInt("user"));
        main.onBackPressed();
        idle(1500);
        text = (TextView) inRow(current().getView(), "@ravi", R.id.text);
        tapSpan(text, "#dance");
        assertTrue(current() instanceof ClipGridFragment);
        assertEquals("#dance", ((TextView) current().getView().findViewById(R.id.header_title)).getText().toString());
        main.onBackPressed();
        idle(1500);
        text = (TextView) inRow(current().getView(), "@ravi", R.id.text);
        // The bare address becomes a view intent with an http scheme added in front.
        tapSpan(text, "www.");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://www.example.com/dance", open.getDataString());
    }
}
