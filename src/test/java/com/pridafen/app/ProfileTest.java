/*
 * Exercises profile screens under Robolectric. Each test builds MainActivity through start(),
 * opens a profile by the bottom bar or showProfile, and inspects the fragment on top of the
 * container. Lookups go through shown() and count(), so only visible views matter: hidden pages or
 * gone buttons read as null or 0. Server state is checked through api() after the app's delayed or
 * direct requests. The drafts test writes rows straight into the app's database, then drives the
 * activity result and the reset event, both of which reload the drafts tab.
 */
package com.pridafen.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.activities.UploadActivity;
import com.pridafen.app.data.entities.Draft;
import com.pridafen.app.data.models.User;
import com.pridafen.app.fragments.FollowersFragment;
import com.pridafen.app.fragments.MessagesFragment;
import com.pridafen.app.fragments.PhotoViewerFragment;
import com.pridafen.app.fragments.PlayerTabsFragment;
import com.pridafen.app.fragments.ProfileFragment;
import com.pridafen.app.media.ResetDraftsEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.dao.AppDatabase;

/** Jobs 50-58: own and other profiles, follow, followers lists, message, share, photo, links, drafts. */
public class ProfileTest extends AppTest {
    private MainActivity main;

    private MainActivity start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(300);
        return main;
    }

    private Fragment top() {
        return main.getFragmentManager().findFragmentById(R.id.container);
    }

    /** The first shown view with this id on the current screen. */
    private View view(int id) {
        // Null when no view with the id is shown on the top fragment, which the tests use to
        // assert that a control is absent.
        return shown(top().getView(), id);
    }

    private void click(int id) {
        view(id).performClick();
        idle(800);
    }

    private ProfileFragment show(int user) {
        // Cast to ProfileFragment, so the call throws if anything else ends up on top.
        main.showProfile(user);
        idle(1000);
        return (ProfileFragment) top();
    }

    private User user(int id) throws Exception {
        return api().getUser(id).execute().body().data;
    }

    /** Shown views with this id under root. */
    private static int count(View root, int id) {
        // The root itself counts, and isShown() is false for every view under a hidden parent, so
        // hidden subtrees add nothing.
        int n = root.getId() == id && root.isShown() ? 1 : 0;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) n += count(((ViewGroup) root).getChildAt(i), id);
        return n;
    }

    /** Taps the list row that shows this text. */
    private void clickRow(String text) {
        View v = find(top().getView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle(1000);
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void ownProfileShowsHeaderAndFourTabs() throws Exception {
        login("91", "9876500001", "Asha");
        // The like makes the second tab hold one preview.
        api().likeClip(2).execute();
        start().findViewById(R.id.profile).performClick();
        idle(1500);
        List<String> shown = texts(top().getView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Asha Rao", "@asha", "Dancer and dreamer #dance")));
        // Followers, followed and clip counts are read from the header as text.
        assertEquals("2", ((TextView) view(R.id.followers)).getText().toString());
        assertEquals("1", ((TextView) view(R.id.followed)).getText().toString());
        assertEquals("2", ((TextView) view(R.id.clips)).getText().toString());
        assertNotNull(view(R.id.verified));
        assertNotNull(view(R.id.header_more));
        // The user's own profile has no back button and no follow or message actions.
        assertNull(view(R.id.header_back));
        assertNull(view(R.id.actions));
        assertEquals(4, ((ViewGroup) view(R.id.tabs)).getChildCount());
        assertEquals(2, count(view(R.id.pager), R.id.preview));
        // The first tab shows two previews and no empty notice.
        assertNull(shown(view(R.id.pager), R.id.empty));
        ((TabLayout) view(R.id.tabs)).selectTab(((TabLayout) view(R.id.tabs)).getTabAt(1));
        idle(1000);
        assertEquals(1, count(view(R.id.pager), R.id.preview));
    }

    @Test
    public void profileTabAsksLoggedOutUserToLogIn() {
        start().findViewById(R.id.profile).performClick();
        idle(500);
        assertTrue(top() instanceof PlayerTabsFragment);
        // Signed out, the profile tab leaves the player tabs in place and shows the login sheet.
        assertTrue(main.findViewById(R.id.login_sheet).isShown());
    }

    @Test
    public void otherProfileShowsOneTabAndGoesBack() throws Exception {
        login("91", "9876500001", "Asha");
        start();
        show(2);
        assertTrue(texts(top().getView()).containsAll(List.of("Ravi Kumar", "@ravi", "Unfollow", "Message")));
        assertNull(view(R.id.verified));
        assertNull(view(R.id.header_more));
        // Another user's profile offers a single tab.
        assertEquals(1, ((ViewGroup) view(R.id.tabs)).getChildCount());
        assertEquals(1, count(view(R.id.pager), R.id.preview));
        click(R.id.header_back);
        assertTrue(top() instanceof PlayerTabsFragment);
    }

    @Test
    public void followIsSentTenSecondsAfterTheTap() throws Exception {
        login("91", "9876500001", "Asha");
        start();
        show(3);
        assertEquals("Follow", ((TextView) view(R.id.follow)).getText().toString());
        click(R.id.follow);
        // Label and follower count change at once, before any request is sent.
        assertEquals("Unfollow", ((TextView) view(R.id.follow)).getText().toString());
        assertEquals("1", ((TextView) view(R.id.followers)).getText().toString());
        // At 9 s the server still shows no follow; one more second sends it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        idle(500);
        assertFalse(user(3).followed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle(800);
        assertTrue(user(3).followed);
        click(R.id.follow);
        assertEquals("0", ((TextView) view(R.id.followers)).getText().toString());
        // Unfollowing is delayed the same 10 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        idle(800);
        assertFalse(user(3).followed);
    }

    @Test
    public void loggedOutProfileRefusesFollowAndMessageAndHidesListFollowButtons() throws Exception {
        start();
        show(1);
        click(R.id.follow);
        assertEquals("Please log in to do this.", ShadowToast.getTextOfLatestToast());
        // Reset so the second assertion reads the chat tap's own toast, not the follow tap's.
        ShadowToast.reset();
        click(R.id.chat);
        assertEquals("Please log in to do this.", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof ProfileFragment);
        // After the full delay the server count is still 2, so the refused tap queued no follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        idle(500);
        assertEquals(2, user(1).followersCount);
        click(R.id.followers_count);
        assertTrue(texts(top().getView()).containsAll(List.of("@ravi", "@meera")));
        // Signed out, the list rows carry no follow buttons.
        assertEquals(0, count(top().getView(), R.id.follow));
    }

    @Test
    public void followersAndFollowingListsFollowAndOpenProfiles() throws Exception {
        login("91", "9876500001", "Asha");
        start();
        show(1);
        // followed_count opens the Following list.
        click(R.id.followed_count);
        assertTrue(top() instanceof FollowersFragment);
        List<String> shown = texts(top().getView());
        assertTrue(shown.toString(), shown.contains("Following") && shown.contains("@ravi") && !shown.contains("@meera"));
        main.onBackPressed();
        idle(500);
        click(R.id.followers_count);
        shown = texts(top().getView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Followers", "@ravi", "@meera")));
        // Ravi is followed already: only Meera's row offers the button.
        assertEquals(1, count(top().getView(), R.id.follow));
        click(R.id.follow);
        assertEquals(0, count(top().getView(), R.id.follow));
        // In the list, following is sent at once, with no 10 s wait, and the row's button goes
        // away.
        assertTrue(user(3).followed);
        clickRow("@meera");
        assertTrue(texts(top().getView()).contains("@meera"));
        assertEquals(3, ((ProfileFragment) top()).userId.intValue());
    }

    @Test
    public void messageFromProfileOpensTheChat() throws Exception {
        login("91", "9876500001", "Asha");
        start();
        show(2);
        click(R.id.chat);
        assertTrue(top() instanceof MessagesFragment);
        assertEquals("@ravi", top().getArguments().getString("title"));
        int thread = top().getArguments().getInt("thread");
        // createThread for the same user returns the id the chat was opened with, so the app
        // opened that user's existing thread.
        assertEquals(thread, api().createThread(2).execute().body().data.id);
    }

    @Test
    public void messageToBlockedOrBlockedUser() throws Exception {
        login("91", "9876500003", "Meera");
        // A third account blocks user 1, then the signed-in user blocks user 2.
        api().blockUser(1).execute();
        login("91", "9876500001", "Asha");
        api().blockUser(2).execute();
        start();
        show(3);
        click(R.id.chat);
        // Blocked by user 3, the chat tap shows a toast and stays on the profile.
        assertEquals("This user has blocked you.", ShadowToast.getTextOfLatestToast());
        assertTrue(top() instanceof ProfileFragment);
        show(2);
        click(R.id.chat);
        AlertDialog dialog = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && !(d instanceof android.app.ProgressDialog)) dialog = (AlertDialog) d;
        assertTrue(dialog.isShowing());
        assertTrue(user(2).blocking);
        // No chat opens before the unblock is confirmed.
        assertTrue(top() instanceof ProfileFragment);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1000);
        assertFalse(user(2).blocking);
        // Confirming unblocks on the server and only then opens the chat.
        assertTrue(top() instanceof MessagesFragment);
        assertEquals("@ravi", top().getArguments().getString("title"));
    }

    @Test
    public void shareProfileThroughTheSheet() throws Exception {
        start();
        show(2);
        click(R.id.shareButton);
        View sheet = main.findViewById(R.id.sharing_sheet);
        assertTrue(sheet.isShown());
        assertEquals("Share profile", ((TextView) sheet.findViewById(R.id.header_title)).getText().toString());
        sheet.findViewById(R.id.other).performClick();
        idle(800);
        // The "other" option closes the sheet before handing off.
        assertFalse(sheet.isShown());
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent, which carries the profile's deep link as its text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("pridafen://users/2", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void photoOpensFullScreenAndCloses() throws Exception {
        start();
        show(3);
        click(R.id.photo);
        // For user 3 the tap leaves the profile in place; for user 1 it opens the viewer.
        assertTrue(top() instanceof ProfileFragment);
        show(1);
        click(R.id.photo);
        assertTrue(top() instanceof PhotoViewerFragment);
        // Waits for the photo to finish loading into the viewer.
        until(() -> ((ImageView) view(R.id.photo)).getDrawable() != null);
        assertTrue(texts(top().getView()).contains("@asha"));
        click(R.id.header_back);
        assertTrue(top() instanceof ProfileFragment);
        assertEquals(1, ((ProfileFragment) top()).userId.intValue());
    }

    @Test
    public void socialLinksOpenTheirAddress() throws Exception {
        start();
        show(3);
        // User 3 shows no links container; user 1 shows two link buttons.
        assertNull(view(R.id.links));
        show(1);
        ViewGroup links = (ViewGroup) view(R.id.links);
        assertEquals(2, links.getChildCount());
        assertEquals("Instagram", links.getChildAt(0).getContentDescription());
        // The second link opens its address in a VIEW intent.
        links.getChildAt(1).performClick();
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://youtube.com/@asha", open.getDataString());
    }

    @Test
    public void draftsTabListsOpensAndReloadsAfterDeletes() throws Exception {
        login("91", "9876500001", "Asha");
        SQLiteDatabase db = MainApplication.serviceRegistry.get(AppDatabase.class).getWritableDatabase();
        for (String d : new String[] {"first", "second"})
            db.execSQL("INSERT INTO drafts (video, preview, description, is_private, has_comments) VALUES (?, ?, ?, 0, 1)",
                    new Object[] {"/tmp/" + d + ".mp4", "/tmp/" + d + ".png", d});
        start().findViewById(R.id.profile).performClick();
        idle(1000);
        TabLayout tabs = (TabLayout) view(R.id.tabs);
        // Index 3 is the fourth tab, the drafts tab.
        tabs.selectTab(tabs.getTabAt(3));
        idle(1000);
        View pager = view(R.id.pager);
        assertEquals(2, count(pager, R.id.preview));
        // The first shown preview is the draft inserted last, as the description check below
        // confirms.
        View first = shown(pager, R.id.preview);
        while (!first.hasOnClickListeners()) first = (View) first.getParent();
        first.performClick();
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(UploadActivity.class.getName(), edit.getComponent().getClassName());
        // In a task of its own the upload screen would hand back RESULT_CANCELED at once.
        assertEquals(0, edit.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        Draft draft = (Draft) edit.getSerializableExtra("draft");
        assertEquals("second", draft.description);
        // The upload screen drops the posted draft off the main thread, then reports RESULT_OK.
        Thread t = new Thread(() -> MainApplication.serviceRegistry.get(AppDatabase.class).draftDao().delete(draft));
        t.start();
        // join() makes sure the row is gone before the result arrives, so the reload it triggers
        // finds one draft.
        t.join();
        shadowOf(main).receiveResult(edit, Activity.RESULT_OK, null);
        idle(1000);
        assertEquals(1, count(pager, R.id.preview));
        db.execSQL("DELETE FROM drafts");
        // After every draft row is deleted, the reset event makes the tab reload and show its
        // empty notice.
        EventBus.getDefault().post(new ResetDraftsEvent());
        idle(1000);
        assertEquals(0, count(pager, R.id.preview));
        assertNotNull(shown(pager, R.id.empty));
    }
}
