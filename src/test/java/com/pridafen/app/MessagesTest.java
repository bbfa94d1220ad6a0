/*
 * Drives the chat features end to end under Robolectric against the test server reached through
 * api(). Each test calls start() first. It signs in two users, has the second open a thread with
 * the first and write one message, then builds MainActivity signed in as the first. Helpers swap
 * the stored server token with as(), so the same api() calls act for either side. Pushes are fed
 * straight into MessagingService. The idle() waits after each tap let requests and view updates
 * settle before assertions read views found by text or id.
 */
package com.pridafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.RemoteMessage;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.data.models.Message;
import com.pridafen.app.fragments.MessagesFragment;
import com.pridafen.app.fragments.ProfileFragment;
import com.pridafen.app.fragments.ThreadsFragment;
import com.pridafen.app.services.MessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Jobs 10-11 (push), 62-65 (conversations, a thread, sending, blocking) and 84 (a link in a message). */
public class MessagesTest extends AppTest {
    /**
     * User id passed to blockUser, unblockUser and getUser when the signed-in user acts on the
     * other side of the thread; the other side's own calls go through its token in ashas instead.
     */
    private static final int ASHA = 1;
    /**
     * Server tokens of the two users, kept so as() can switch sides in the middle of a test.
     */
    private String mine, ashas;
    /**
     * Id of the thread made in start() and the signed-in user's own id, read back from getProfile
     * so the other side can block or unblock it.
     */
    private int thread, me;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** Me (a new user) and seed user asha share a thread in which asha wrote "Hello there"; the app runs as me. */
    private void start() throws Exception {
        // Order matters: getProfile runs right after the first login so it returns that user's id,
        // and the second login then makes createThread and the first message come from the other
        // user.
        mine = login("1", "5550001", "Zoe");
        me = api().getProfile().execute().body().data.id;
        ashas = login("91", "9876500001", null);
        thread = api().createThread(me).execute().body().data.id;
        api().sendMessage(thread, "Hello there").execute();
        // Switch back before the activity is built, so the app starts as the first user and shows
        // the message as the other user's.
        as(mine);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle(500);
    }

    /**
     * commit() writes synchronously, so the new token is in place before the next api() call or
     * app request runs.
     */
    private static void as(String token) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("server_token", token).commit();
    }

    /** Writes as asha, then goes back to being me. */
    private void ashaSays(String body) throws Exception {
        as(ashas);
        api().sendMessage(thread, body).execute();
        as(mine);
    }

    /** A push message naming this thread, as the host hands it to the app's messaging service. */
    private static void deliver(int thread) {
        // A data-only RemoteMessage with one "thread" key holding the id as a string; a fresh
        // service instance takes each delivery, and the wait gives any reload it starts time to
        // finish.
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage(Map.of("thread", "" + thread)));
        idle(1000);
    }

    private View screen() {
        // Screens are fragments in the container view, so lookups start there and do not match the
        // bottom bar.
        return main.findViewById(R.id.container);
    }

    /** Bottom nav -> notifications -> the messages icon in its header: the conversations list. */
    private void openConversations() {
        main.findViewById(R.id.notifications).performClick();
        idle(800);
        // On the notifications header, header_more is the button that opens the conversations
        // list.
        screen().findViewById(R.id.header_more).performClick();
        idle(1000);
    }

    /** The chat as a tapped conversation row opens it. */
    private void openChat() {
        // Navigates with the same event a tapped conversation row sends, skipping the list, so
        // each call reloads the chat and its block status.
        main.getNavController().navigate(new ChatOpenEvent("@asha", thread, true, null));
        idle(1200);
    }

    /** Taps the row or view that shows this text. */
    private static void tap(View root, String text) {
        // find() returns the text view itself; climbing parents until one has a click listener
        // reaches the row that handles the tap.
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle(1200);
    }

    /** The list item holding this view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        // Stops at the direct child of the RecyclerView, so later checks look only inside one
        // message bubble.
        return view;
    }

    private void send(String text) {
        // The input bar's first child is the text field and its second the send button; send() and
        // the assertions rely on that child order.
        ViewGroup input = screen().findViewById(R.id.input);
        ((EditText) input.getChildAt(0)).setText(text);
        input.getChildAt(1).performClick();
        idle(1200);
    }

    private List<String> serverMessages() throws Exception {
        List<String> out = new ArrayList<>();
        // Checks against the bodies the server stored, not what the app draws, so a refused send
        // can be told apart from one that was only shown.
        for (Message m : api().getMessages(thread, 1).execute().body().data) out.add(m.body);
        return out;
    }

    private String blockStatus() {
        TextView blocked = screen().findViewById(R.id.blocked);
        // isShown() is false when the notice or any ancestor is hidden, so null means no block
        // notice and a string is the notice's text.
        return blocked.isShown() ? blocked.getText().toString() : null;
    }

    private AlertDialog tapBlockButton() {
        // In the chat header, header_more is the block toggle; the latest AlertDialog is the
        // confirmation it opens.
        screen().findViewById(R.id.header_more).performClick();
        idle(100);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void conversationsListShowsLatestMessageAndOpensTheChat() throws Exception {
        start();
        openConversations();
        List<String> shown = texts(screen());
        assertTrue(shown.toString(), shown.contains("Conversations") && shown.contains("@asha"));
        TextView latest = find(screen(), "Hello there");
        // 11 is the length of "Hello there", so the query covers the whole preview and expects
        // exactly one StyleSpan on it.
        assertEquals(1, ((Spanned) latest.getText()).getSpans(0, 11, StyleSpan.class).length);

        tap(screen(), "@asha");
        // Tapping the row replaced the list in the container with the chat, whose header carries
        // the other user's handle.
        assertTrue(main.getFragmentManager().findFragmentById(R.id.container) instanceof MessagesFragment);
        assertEquals("@asha", ((TextView) screen().findViewById(R.id.header_title)).getText().toString());
        assertTrue(texts(screen()).contains("Hello there"));
    }

    @Test
    public void conversationsRefreshOnPullAndOnResumeWhenStale() throws Exception {
        start();
        openConversations();
        // Kept before the refreshes so its sharedViewModel can be read and set later in the test.
        ThreadsFragment fragment = (ThreadsFragment) main.getFragmentManager().findFragmentById(R.id.container);

        ashaSays("Pulled");
        SwipeRefreshLayout swipe = screen().findViewById(R.id.swipe);
        pull(swipe);
        assertTrue(texts(screen()).contains("Pulled"));

        ashaSays("While away");
        controller.pause().resume();
        idle(1000);
        // A pause and resume without the stale flag must not reload; once threadsStale is set, the
        // next resume reloads the list and clears the flag.
        assertFalse("not stale: no reload on resume", texts(screen()).contains("While away"));
        fragment.sharedViewModel.threadsStale = true;
        controller.pause().resume();
        idle(1000);
        assertTrue(texts(screen()).contains("While away"));
        assertFalse(fragment.sharedViewModel.threadsStale);
    }

    @Test
    public void signedInStartRegistersTheDeviceOnceAndANewTokenUpdatesIt() throws Exception {
        start();
        controller.pause().stop().destroy();
        // A second signed-in start of the activity must update the existing device registration
        // instead of adding one, and the stored device_id must match the server's row.
        Robolectric.buildActivity(MainActivity.class).setup();
        idle(800);
        List<Map<String, Object>> devices = server.devices();
        assertEquals(1, devices.size());
        // device_id is stored as a long, so it is narrowed to int to compare with the id in the
        // server's map.
        assertEquals(devices.get(0).get("id"), (int) PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getLong("device_id", 0));

        // A renewed push token rewrites the same device row: the count stays 1 and push_token
        // takes the new value.
        Robolectric.setupService(MessagingService.class).onNewToken("renewed");
        idle(800);
        assertEquals(1, server.devices().size());
        assertEquals("renewed", server.devices().get(0).get("push_token"));
    }

    @Test
    public void aPushForAThreadRefreshesTheOpenConversationList() throws Exception {
        start();
        openConversations();
        ashaSays("Pushed");
        // Before the push the open list has not picked up the message, so the later assert shows
        // the push caused the reload.
        assertFalse(texts(screen()).contains("Pushed"));
        deliver(thread);
        assertTrue(texts(screen()).contains("Pushed"));
    }

    @Test
    public void chatShowsBubblesRefreshesOnAPushForItsThreadAndShowsBlockStatus() throws Exception {
        start();
        api().sendMessage(thread, "Hi asha").execute();
        openChat();
        TextView theirs = find(screen(), "Hello there"), mineView = find(screen(), "Hi asha");
        assertTrue(texts(row(theirs)).contains("@asha"));
        // The other user's bubble carries their handle, while the signed-in user's own bubble has
        // no username view at all.
        assertEquals(null, row(mineView).findViewById(R.id.username));
        assertEquals(null, blockStatus());

        ashaSays("New one");
        // An id other than the open thread's must leave the chat as it is, with the view model's
        // polling still on.
        deliver(thread + 1000);
        assertFalse(texts(screen()).contains("New one"));
        assertTrue(main.viewModel.polling);
        deliver(thread);
        assertTrue(texts(screen()).contains("New one"));

        // Each block change needs openChat again to reload the status: blocked by them, then by
        // both, then only by me after they unblock.
        as(ashas);
        api().blockUser(me).execute();
        as(mine);
        openChat();
        assertEquals("This user has blocked you.", blockStatus());
        api().blockUser(ASHA).execute();
        openChat();
        assertEquals("You and this user have blocked each other.", blockStatus());
        as(ashas);
        api().unblockUser(me).execute();
        as(mine);
        openChat();
        assertEquals("You have blocked this user.", blockStatus());
    }

    @Test
    public void sendingPostsTheMessageShowsItAndMarksConversationsStale() throws Exception {
        start();
        openConversations();
        tap(screen(), "@asha");
        send("How are you?");
        assertTrue(serverMessages().contains("How are you?"));
        assertTrue(texts(screen()).contains("How are you?"));
        // After a successful send the field is emptied.
        assertEquals("", ((EditText) ((ViewGroup) screen().findViewById(R.id.input)).getChildAt(0)).getText().toString());

        main.onBackPressed();
        idle(1000);
        // After going back, the list shows the sent text, because the send marked the
        // conversations stale.
        assertTrue(texts(screen()).contains("How are you?"));
    }

    @Test
    public void blockedChatRefusesToSendAndA403ReloadsTheBlockStatus() throws Exception {
        start();
        api().blockUser(ASHA).execute();
        openChat();
        send("Refused");
        assertFalse(serverMessages().contains("Refused"));
        assertEquals("Refused", ((EditText) ((ViewGroup) screen().findViewById(R.id.input)).getChildAt(0)).getText().toString());

        api().unblockUser(ASHA).execute();
        openChat();
        // The other side blocks me after the chat has loaded, so the app still attempts the send;
        // the server refuses it, and the block notice is reloaded.
        as(ashas);
        api().blockUser(me).execute();
        as(mine);
        send("Too late");
        assertFalse(serverMessages().contains("Too late"));
        assertEquals("This user has blocked you.", blockStatus());
    }

    @Test
    public void blockAndUnblockFromTheChatHeader() throws Exception {
        start();
        openChat();
        AlertDialog dialog = tapBlockButton();
        assertEquals("Block this user? You will not get messages from them.", shadowOf(dialog).getMessage().toString());
        // The negative button cancels: the server still reports no block.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(500);
        assertFalse(api().getUser(ASHA).execute().body().data.blocking);

        tapBlockButton().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1000);
        assertTrue(api().getUser(ASHA).execute().body().data.blocking);
        assertEquals("You have blocked this user.", blockStatus());

        // Once blocked, the same button asks to unblock instead.
        dialog = tapBlockButton();
        assertEquals("Unblock this user?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1000);
        assertFalse(api().getUser(ASHA).execute().body().data.blocking);
        assertEquals(null, blockStatus());
    }

    @Test
    public void linksAndMentionsInAMessageOpenTheBrowserAndTheProfile() throws Exception {
        start();
        ashaSays("See https://example.com/x or ask @ravi");
        openChat();
        TextView body = find(screen(), "See https://example.com/x or ask @ravi");
        Spanned text = (Spanned) body.getText();
        // Takes the ClickableSpan over the link's first character and calls it on the body view,
        // as a tap inside the text would.
        int link = text.toString().indexOf("https");
        text.getSpans(link, link + 1, ClickableSpan.class)[0].onClick(body);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/x", started.getDataString());

        int mention = text.toString().indexOf("@ravi");
        // The span over the mention opens the profile of the mentioned handle, here the user with
        // id 2.
        text.getSpans(mention, mention + 1, ClickableSpan.class)[0].onClick(body);
        idle(1500);
        ProfileFragment profile = (ProfileFragment) main.getFragmentManager().findFragmentById(R.id.container);
        assertEquals(Integer.valueOf(2), profile.userId);
    }
}
