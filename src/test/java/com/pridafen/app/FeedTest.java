/*
 * Robolectric tests drive MainActivity's home feed and clip player end to end against the test
 * server behind api(), checking both what the screen shows and what the server holds after each
 * action. Small helpers find views: top() takes the fragment in R.id.container, all() walks the
 * view tree collecting shown views with a given id, shown() takes the first match under the top
 * fragment, and click() taps it and idles. Each test logs in if it needs to, builds the activity
 * with main() or player(), lets loading settle, acts, then idles again before asserting. Sheets
 * and dialogs live outside the top fragment, so they are reached through sheet() or
 * ShadowAlertDialog instead of shown().
 */
package com.pridafen.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.activities.RecorderActivity;
import com.pridafen.app.activities.ReportActivity;
import com.pridafen.app.fragments.ClipGridFragment;
import com.pridafen.app.fragments.PlayerSliderFragment;
import com.pridafen.app.fragments.PlayerTabsFragment;
import com.pridafen.app.fragments.ProfileFragment;

import f.u.b.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 21-33: the home feed, its ad pages, and what a user does on one clip in the player. */
public class FeedTest extends AppTest {

    /**
     * Runs MainActivity through its whole start-up lifecycle, then idles 1.5 s so the first feed
     * load has finished before a test reads the screen.
     */
    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1500);
        return main;
    }

    /** The player on clip id, opened as a notification or a shared link opens it. */
    private MainActivity player(int id) {
        // The feed loads first, then the clip is opened on top of it with no second argument, and
        // a further idle lets the player page load.
        MainActivity main = main();
        main.openClip(id, null);
        idle(1500);
        return main;
    }

    /**
     * Every assertion about the current screen starts from this fragment, so it must be looked up
     * again after each navigation.
     */
    private static Fragment top(MainActivity main) {
        return main.getFragmentManager().findFragmentById(R.id.container);
    }

    /** The shown views with this id under root. */
    private static List<View> all(View root, int id, List<View> out) {
        // A hidden view cuts off its whole subtree: no child of it is collected, even one with a
        // matching id.
        if (!root.isShown()) return out;
        // A parent is added before its children (depth-first, pre-order), so shown() gets the
        // outermost and earliest match. Called with -1 (View.NO_ID), this collects the views that
        // carry no id, as the tab and hashtag loops do.
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all(((ViewGroup) root).getChildAt(i), id, out);
        }
        return out;
    }

    /** The shown view with this id on the current screen (sheets excluded). */
    private static View shown(MainActivity main, int id) {
        // Only the top fragment's tree is searched, so views inside sheets or dialogs are never
        // returned; null means no shown match.
        List<View> views = all(top(main).getView(), id, new ArrayList<>());
        return views.isEmpty() ? null : views.get(0);
    }

    private static void click(MainActivity main, int id) {
        // When nothing matches, shown() returns null and this line throws, so a missing button
        // fails the test at the tap.
        shown(main, id).performClick();
        idle(800);
    }

    private static View sheet(MainActivity main, int sheet, int row) {
        // Sheets belong to the activity rather than to the top fragment, so the sheet is found
        // first and the row is looked up inside it.
        return main.findViewById(sheet).findViewById(row);
    }

    private static String toast() {
        // Null until some toast has been shown, which is why the tests poll on it with until().
        return ShadowToast.getTextOfLatestToast();
    }

    private static void later(long ms) {
        // Moves the main looper's clock forward so delayed posts (page timers, auto-advance) run,
        // then idles for the work they start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        idle(300);
    }

    @Test
    public void homeFeedTabsPageAndRefresh() throws Exception {
        // Logging in before the activity is built makes the feed load for that user.
        login("91", "9876500001", "Asha");
        MainActivity main = main();
        List<String> home = texts(main);
        // Both tab titles and at least one author handle have to appear on the first screen.
        assertTrue(home.contains("Following") && home.contains("For you"));
        assertTrue(home.stream().anyMatch(t -> t.matches("@(asha|ravi|meera)")));
        // Asha follows only Ravi: the Following tab plays his clip.
        for (View tab : all(main.findViewById(R.id.tabs), -1, new ArrayList<>())) {
            // The tab labels have no id, so they are collected with -1 and picked by their text.
            if (tab instanceof TextView && "Following".contentEquals(((TextView) tab).getText())) tab.performClick();
        }
        idle(1500);
        assertTrue(texts(main).contains("When the alarm rings #funny"));
        assertFalse(texts(main).contains("@asha"));

        // She follows Meera; a pull brings her clip in as the next page.
        api().followUser(3).execute();
        // The fragment under tag f0 in the home fragment's child manager is treated as the
        // Following page's slider.
        PlayerSliderFragment following = (PlayerSliderFragment) top(main).getChildFragmentManager().findFragmentByTag("f0");
        // The pull refreshes the list, so the newly followed author's clip arrives as page 1; the
        // jump there is made without animation.
        pull(following.getView().findViewById(R.id.swipe));
        following.viewPager.setCurrentItem(1, false);
        idle(800);
        assertTrue(texts(main).contains("@meera"));

        // Back from a clip's comments, the player shows again the page being watched.
        main.openClip(1, null);
        // Opening a clip from the feed replaces the container's fragment with a fresh slider,
        // which the next line moves to its second page.
        idle(1500);
        ((PlayerSliderFragment) top(main)).viewPager.setCurrentItem(1, false);
        idle(800);
        click(main, R.id.comments);
        main.onBackPressed();
        idle(1500);
        // The page index survives the trip to comments and back, so the slider is restored to it
        // rather than reset to 0.
        assertEquals(1, ((PlayerSliderFragment) top(main)).viewPager.getCurrentItem());
    }

    @Test
    public void nativeAdPageAfterIntervalAndAutoAdvance() {
        // The ad setting is written before the activity is built, so the player reads it at setup;
        // its interval of 1 makes the second page change insert an ad.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("ads_config",
                "[{\"location\":\"player\",\"type\":\"native\",\"unit\":\"test-native\",\"interval\":1}]").commit();
        MainActivity main = player(1);
        ViewPager2 pager = ((PlayerSliderFragment) top(main)).viewPager;
        pager.setCurrentItem(1, false);
        // The first page change is counted, and the delayed work it posts runs before the next
        // change.
        later(300);
        // The second page event puts an ad right after the page shown.
        pager.setCurrentItem(2, false);
        idle(800);
        assertTrue(texts(main).contains("Sponsored"));
        // On the ad page no author handle is shown.
        assertFalse(texts(main).stream().anyMatch(t -> t.startsWith("@")));
        // After just over 5 s of looper time the ad moves on by itself: index 3 is the clip page
        // that follows the ad at index 2.
        later(5100);
        assertEquals(3, pager.getCurrentItem());
        assertTrue(texts(main).stream().anyMatch(t -> t.startsWith("@")));
    }

    @Test
    public void watchOneClipCountsAViewAndTapPauses() throws Exception {
        MainActivity main = main();
        int before = api().getClip(2).execute().body().data.viewsCount;
        main.openClip(2, null);
        idle(1500);
        List<String> texts = texts(main);
        // The hashtag text ends in a space, so the exact string "#funny " is what is matched.
        assertTrue(texts.containsAll(List.of("@ravi", "When the alarm rings #funny", "#funny ")));
        PlayerView view = (PlayerView) shown(main, R.id.player);
        // The player's progressive source reveals which media URL was loaded: the server's
        // files/video.mp4.
        assertEquals(server.url() + "files/video.mp4", ((com.google.android.exoplayer2.source.ProgressiveMediaSource) view.player.source).uri.toString());
        assertTrue(view.player.getPlayWhenReady());
        // Tapping the player view turns playWhenReady off, which pauses playback without releasing
        // the player.
        view.performClick();
        assertFalse(view.player.getPlayWhenReady());
        // One view from the player, one from this read.
        assertEquals(before + 2, api().getClip(2).execute().body().data.viewsCount);
    }

    @Test
    public void likeAndUnlikeNeedLogin() throws Exception {
        MainActivity guest = player(1);
        // Without a login, the like tap only opens the login sheet, and the server count stays at
        // 0.
        click(guest, R.id.likes);
        assertEquals(View.VISIBLE, guest.findViewById(R.id.login_sheet).getVisibility());
        assertEquals(0, api().getClip(1).execute().body().data.likesCount);

        login("91", "9876500002", "Ravi");
        MainActivity main = player(1);
        click(main, R.id.likes);
        // After the first tap the counter reads 1 and the button is selected, matching the
        // server's liked flag.
        assertEquals("1", ((TextView) shown(main, R.id.likes)).getText().toString());
        assertTrue(shown(main, R.id.likes).isSelected());
        assertTrue(api().getClip(1).execute().body().data.liked);
        // A second tap undoes the like on both the screen and the server.
        click(main, R.id.likes);
        assertEquals("0", ((TextView) shown(main, R.id.likes)).getText().toString());
        assertEquals(0, api().getClip(1).execute().body().data.likesCount);
    }

    private List<Integer> saved() throws Exception {
        List<Integer> ids = new ArrayList<>();
        // A query with its fourth argument true and page 1, every other filter null; the bookmark
        // test shows it returns exactly the clips the signed-in user saved, in id order.
        api().getClips(null, null, null, true, null, null, null, null, null, null, null, null, null, null, 1, null)
                .execute().body().data.forEach(c -> ids.add(c.id));
        return ids;
    }

    @Test
    public void bookmarkAndUnbookmark() throws Exception {
        login("91", "9876500002", "Ravi");
        MainActivity main = player(1);
        // Each tap toggles both the button's selected state and the server's saved list: [1] after
        // the first tap, empty after the second.
        click(main, R.id.save);
        assertTrue(shown(main, R.id.save).isSelected());
        assertEquals(List.of(1), saved());
        click(main, R.id.save);
        assertFalse(shown(main, R.id.save).isSelected());
        assertEquals(List.of(), saved());
    }

    @Test
    public void optionsSheetOffersReportOnOthersAndDeleteOnOwn() throws Exception {
        login("91", "9876500001", "Asha");
        MainActivity main = player(2);
        click(main, R.id.more);
        assertEquals(View.VISIBLE, main.findViewById(R.id.more_option_sheet).getVisibility());
        // Report is offered on someone else's clip, and delete is hidden there.
        assertTrue(sheet(main, R.id.more_option_sheet, R.id.report).isShown());
        assertFalse(sheet(main, R.id.more_option_sheet, R.id.delete).isShown());
        // Back closes the open sheet before it would leave the screen.
        main.onBackPressed();
        assertFalse(main.findViewById(R.id.more_option_sheet).isShown());

        main.openClip(1, null);
        idle(1500);
        click(main, R.id.more);
        assertFalse(sheet(main, R.id.more_option_sheet, R.id.report).isShown());
        // Clip 1 belongs to the signed-in user, so the sheet swaps report for delete.
        assertTrue(sheet(main, R.id.more_option_sheet, R.id.delete).isShown());
    }

    @Test
    public void shareLinkToAppOrChooserAndVideoToInstagram() {
        MainActivity main = player(2);
        click(main, R.id.share);
        assertTrue(main.findViewById(R.id.sharing_sheet).isShown());
        sheet(main, R.id.sharing_sheet, R.id.whatsapp).performClick();
        idle(800);
        assertFalse(main.findViewById(R.id.sharing_sheet).isShown());
        // getNextStartedActivity consumes the intent, so each later share step reads only the
        // intent it started itself.
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        // The shared text is the clip's app link for id 2, and the sheet closes once a target is
        // picked.
        assertEquals("pridafen://clips/2", sent.getStringExtra(Intent.EXTRA_TEXT));

        click(main, R.id.share);
        sheet(main, R.id.sharing_sheet, R.id.other).performClick();
        idle(800);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, which carries the same link.
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("pridafen://clips/2", inner.getStringExtra(Intent.EXTRA_TEXT));

        // Instagram takes no links: the video is downloaded and shared as a file.
        click(main, R.id.share);
        sheet(main, R.id.sharing_sheet, R.id.instagram).performClick();
        // Downloading the video first makes this step asynchronous; peek waits for up to 10 s
        // without consuming the intent that the next line reads.
        until(() -> shadowOf(main).peekNextStartedActivity() != null, 10000);
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals("com.instagram.android", video.getPackage());
        assertEquals("video/mp4", video.getType());
        // The stream extra points to a local file that must hold the downloaded bytes.
        File file = new File(((Uri) video.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(file.length() > 0);
    }

    @Test
    public void saveClipToDeviceWatermarked() throws Exception {
        // The downloaded copy's size, as a device reads it from the file (none is read under Robolectric).
        String download = new File(RuntimeEnvironment.getApplication().getCacheDir(), "2.mp4").getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(download, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "240");
        ShadowMediaMetadataRetriever.addMetadata(download, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "426");
        MainActivity main = player(2);
        click(main, R.id.more);
        sheet(main, R.id.more_option_sheet, R.id.save).performClick();
        // Downloading and re-encoding run in the background, so the test waits up to 20 s for the
        // toast that reports the end.
        until(() -> toast() != null, 20000);
        assertFalse(main.findViewById(R.id.more_option_sheet).isShown());
        assertEquals("Clip saved to your device.", toast());
        // The copy is saved in the app's external Movies folder, named after the clip id.
        File saved = new File(main.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES), "2.mp4");
        assertTrue(saved.length() > 0);
        // Re-encoded with the watermark: not the server's bytes.
        byte[] original = new java.net.URL(server.url() + "files/video.mp4").openStream().readAllBytes();
        assertFalse(java.util.Arrays.equals(original, java.nio.file.Files.readAllBytes(saved.toPath())));
        // The temporary download in the cache is removed once the watermarked copy exists.
        assertFalse(new File(download).exists());
    }

    @Test
    public void reportClipNeedsLoginAndAReason() throws Exception {
        MainActivity guest = player(1);
        click(guest, R.id.more);
        sheet(guest, R.id.more_option_sheet, R.id.report).performClick();
        assertTrue(guest.findViewById(R.id.login_sheet).isShown());
        // A guest gets the login sheet, and no report screen is started.
        assertNull(shadowOf(guest).getNextStartedActivity());

        login("91", "9876500002", "Ravi");
        MainActivity main = player(1);
        click(main, R.id.more);
        sheet(main, R.id.more_option_sheet, R.id.report).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), intent.getComponent().getClassName());
        // The report screen is built separately from the captured intent, since Robolectric does
        // not start it on its own.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        report.findViewById(R.id.submit).performClick();
        idle(1000);
        // Submitting without a reason shows the required-field message and keeps the screen open.
        assertEquals("The reason field is required.", toast());
        assertFalse(report.isFinishing());
        RadioGroup reasons = report.findViewById(R.id.reasons);
        ((RadioButton) reasons.getChildAt(0)).setChecked(true);
        report.findViewById(R.id.submit).performClick();
        idle(1000);
        assertTrue(report.isFinishing());
    }

    @Test
    public void deleteOwnClipAfterConfirming() throws Exception {
        login("91", "9876500001", "Asha");
        // Clip 4 belongs to the signed-in user, so delete is offered for it.
        MainActivity main = player(4);
        click(main, R.id.more);
        sheet(main, R.id.more_option_sheet, R.id.delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation uses a custom dialog layout, so its text and button are found by their
        // ids.
        assertEquals("Delete this clip?", ((TextView) dialog.findViewById(R.id.custom_SupportiveText)).getText().toString());
        dialog.findViewById(R.id.positiveButton).performClick();
        idle(1000);
        // Once confirmed, the clip is gone on the server (404), and the player gives way to the
        // home tabs.
        assertEquals(404, api().getClip(4).execute().code());
        assertTrue(top(main) instanceof PlayerTabsFragment);

        // A clip already gone: the server refuses and the user is told.
        main.openClip(1, null);
        idle(1500);
        // Deleting the clip on the server first makes the app's own delete fail, which shows the
        // generic server error toast.
        api().deleteClip(1).execute();
        click(main, R.id.more);
        sheet(main, R.id.more_option_sheet, R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.positiveButton).performClick();
        idle(1000);
        assertEquals(main.getString(R.string.error_server), toast());
    }

    @Test
    public void homeFeedPutsClipsNewerThanLastSeenFirstAndKeepsWhenSeen() {
        long start = System.currentTimeMillis();
        // Only the newest clip came after the last visit.
        Prefs.putLong("clip_seen_until", start - 900_000);
        // The newest clip's caption is on the first screen the feed shows.
        assertTrue(texts(main()).contains("Sunrise moves #dance #morning"));
        // Loading the feed moves the seen mark forward to at least the moment the test began.
        assertTrue(Prefs.getLong("clip_seen_until", 0L) >= start);
    }

    /**
     * Deletes whichever clip the player shows through the options sheet and its dialog, then idles
     * 1.5 s so the reload after the delete finishes.
     */
    private static void deleteShownClip(MainActivity main) {
        click(main, R.id.more);
        sheet(main, R.id.more_option_sheet, R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.positiveButton).performClick();
        idle(1500);
    }

    @Test
    public void deletingAClipReloadsTheHomeFeedOrTheProfileItWasShownIn() throws Exception {
        login("91", "9876500001", "Asha");
        // Her newest clip, the only one not seen yet, opens the home feed.
        Prefs.putLong("clip_seen_until", System.currentTimeMillis() - 900_000);
        MainActivity main = main();
        // The clip shown first is the unseen newest one, so this deletes it from the home feed.
        deleteShownClip(main);
        assertFalse(texts(main).contains("Sunrise moves #dance #morning"));
        // The home feed is reloaded: the deleted caption is gone and other clips still show.
        assertTrue(texts(main).stream().anyMatch(t -> t.matches("@(ravi|meera|asha)")));

        main.findViewById(R.id.profile).performClick();
        idle(1500);
        main.openClip(4, null);
        idle(1500);
        deleteShownClip(main);
        // A delete made from a clip opened on the profile returns to that profile, reloaded: its
        // clip count reads 0.
        assertTrue(top(main) instanceof ProfileFragment);
        assertEquals("0", ((TextView) shown(main, R.id.clips)).getText().toString());
    }

    @Test
    public void followAuthorFromPlayerOrOpenTheirProfile() throws Exception {
        MainActivity guest = player(3);
        // A guest's tap on the follow button opens the author's profile (user 3) instead of
        // following.
        click(guest, R.id.following);
        assertEquals(3, top(guest).getArguments().getInt("user"));
        assertTrue(top(guest) instanceof ProfileFragment);

        login("91", "9876500002", "Ravi");
        MainActivity main = player(3);
        click(main, R.id.following);
        // After following, the icon is set from ic_following, checked through the resource the
        // drawable was created from, and the player stays on screen.
        assertEquals(R.drawable.ic_following, shadowOf(((ImageView) shown(main, R.id.following)).getDrawable()).getCreatedFromResId());
        assertTrue(api().getUser(3).execute().body().data.followed);
        assertTrue(top(main) instanceof PlayerSliderFragment);
        // Asha is followed already: the button opens her profile.
        main.openClip(1, null);
        idle(1500);
        click(main, R.id.following);
        assertTrue(top(main) instanceof ProfileFragment);
        // Clip 1's author is user 1, whom the signed-in user already follows, so the button opens
        // that profile.
        assertEquals(1, top(main).getArguments().getInt("user"));
    }

    @Test
    public void openAuthorAndHashtagFromPlayer() {
        MainActivity main = player(2);
        // Tapping the handle opens the author's profile, user 2.
        click(main, R.id.username);
        assertTrue(top(main) instanceof ProfileFragment);
        assertEquals(2, top(main).getArguments().getInt("user"));
        main.onBackPressed();
        idle(800);
        // The hashtag views have no id, so they are collected with -1 and each one is tapped.
        for (View tag : all(shown(main, R.id.hashtags), -1, new ArrayList<>())) tag.performClick();
        idle(1500);
        assertTrue(top(main) instanceof ClipGridFragment);
        assertEquals("#funny", ((TextView) shown(main, R.id.header_title)).getText().toString());
        // The hashtag grid shows exactly one clip, counted by its views labels.
        assertEquals(1, all(top(main).getView(), R.id.views, new ArrayList<>()).size());
    }

    @Test
    public void feedClipDiscNeedsLoginThenOpensRecorderWithItsSound() throws Exception {
        MainActivity guest = main();
        // A guest's tap on the sound disc opens only the login sheet.
        click(guest, R.id.song);
        assertTrue(guest.findViewById(R.id.login_sheet).isShown());

        login("91", "9876500001", "Asha");
        MainActivity main = main();
        click(main, R.id.song);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A signed-in user must confirm before the sound is used.
        assertEquals("Use the sound of this clip?", ((TextView) dialog.findViewById(R.id.custom_SupportiveText)).getText().toString());
        dialog.findViewById(R.id.positiveButton).performClick();
        // The sound is fetched before the recorder starts, so the test polls for up to 10 s.
        until(() -> shadowOf(main).peekNextStartedActivity() != null, 10000);
        Intent recorder = shadowOf(main).getNextStartedActivity();
        assertEquals(RecorderActivity.class.getName(), recorder.getComponent().getClassName());
        // The recorder is handed the sound as a local file with content under the audio extra.
        assertTrue(new File(((Uri) recorder.getParcelableExtra("audio")).getPath()).length() > 0);
    }
}
