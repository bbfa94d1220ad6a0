/*
 * Exercises app start-up under Robolectric: the application's own start work, SplashActivity's
 * token check, ad sync and routing, the first-launch intro, shared links, and MainActivity's
 * update check and back handling. splash launches SplashActivity, optionally with a link, idles
 * until it finishes, and returns every activity it started. Several tests call splash twice and
 * change Prefs in between, because what one launch stores steers the next. The server field,
 * inherited from AppTest, is stopped in one test to make the backend unreachable.
 */
package com.pridafen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.ads.util.AdFactory;
import com.pridafen.app.activities.FirstLaunchActivity;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.activities.SplashActivity;
import com.pridafen.app.fragments.PlayerSliderFragment;
import com.pridafen.app.fragments.ProfileFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import f.u.b.Prefs;

/** Jobs 1-12: process start, splash, ads sync, routing, intro, deep links, update check, exit. */
public class StartupTest extends AppTest {

    /** Launches the splash screen (optionally with a VIEW link) and returns the screens it started. */
    private List<Intent> splash(Uri data) {
        // The link, which may be null, rides on the launch intent as its data;
        // sharedLinkOpensClipOrProfile checks that MainActivity receives it.
        Intent launch = new Intent(Intent.ACTION_MAIN).setData(data);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Idles in 50 ms steps, at most 300 times, which is 15 seconds, until the splash finishes;
        // the assertion that follows fails if it never does.
        for (int i = 0; i < 300 && !splash.isFinishing(); i++) idle(50);
        assertTrue(splash.isFinishing());
        List<Intent> started = new ArrayList<>();
        // Drains every started intent so none carries over into the next splash call. Each is
        // inserted at index 0, which reverses the order in which getNextStartedActivity hands them
        // out.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(0, i); // the newest comes first
        }
        return started;
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void processStartRegistersApiAndPreferences() throws Exception {
        // The registry's ApiService reaches the backend the base URL names.
        assertEquals(2, api().getAdvertisements(1).execute().body().data.size());
        // The app's preference helper writes the "<package>_preferences" file.
        Prefs.putString("probe", "x");
        assertEquals("x", RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.pridafen.app_preferences", Context.MODE_PRIVATE).getString("probe", null));
    }

    @Test
    public void notificationChannelIsCreated() {
        // Robolectric runs the application's onCreate before each test, so the "general" channel
        // should already exist without any launch here. The framework returns null for an unknown
        // id, and the next line would then throw.
        NotificationChannel channel = ((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel("general");
        assertEquals("General", channel.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, channel.getImportance());
        assertEquals(Notification.VISIBILITY_PUBLIC, channel.getLockscreenVisibility());
        assertTrue(channel.shouldShowLights());
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.colorPrimary), channel.getLightColor());
    }

    @Test
    public void cacheCleanupDeletesOldMediaOnly() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // Files two days old count as old, and a file stamped now counts as fresh.
        long old = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2);
        File oldMp4 = file(cache, "old.mp4", old), oldGif = file(cache, "OLD.GIF", old),
                oldTxt = file(cache, "old.txt", old), newPng = file(cache, "new.png", System.currentTimeMillis());
        new File(cache, "sub").mkdir();
        File nestedPng = file(new File(cache, "sub"), "nested.png", old);
        // Running onCreate a second time reruns the start work on files that did not exist during
        // the first run.
        RuntimeEnvironment.getApplication().onCreate();
        // The expected outcome: the old mp4 and gif go, even with an upper-case OLD.GIF. The old
        // txt, the fresh png and the png inside sub all stay.
        assertFalse(oldMp4.exists());
        assertFalse(oldGif.exists());
        assertTrue(oldTxt.exists());
        assertTrue(newPng.exists());
        assertTrue(nestedPng.exists());
    }

    private static File file(File dir, String name, long modified) throws Exception {
        File f = new File(dir, name);
        // createNewFile returns false if the file already exists, and setLastModified returns
        // false if the timestamp is refused; either would make the age checks meaningless.
        assertTrue(f.createNewFile());
        assertTrue(f.setLastModified(modified));
        return f;
    }

    @Test
    public void splashChecksStoredTokenAnd401DropsIt() throws Exception {
        // A valid token survives the splash check unchanged and MainActivity still opens.
        String token = login("91", "9876500001", "");
        assertEquals(MainActivity.class.getName(), screen(splash(null).get(0)));
        assertEquals(token, Prefs.getString("server_token", null));

        // The server rejects this token, so the splash must delete it, yet it still routes to
        // MainActivity.
        Prefs.putString("server_token", "expired");
        assertEquals(MainActivity.class.getName(), screen(splash(null).get(0)));
        assertNull(Prefs.getString("server_token", null));
    }

    @Test
    public void splashSyncsAdsOncePerInterval() {
        // The first launch stores an ad config that includes a discover banner and stamps
        // ads_synced_at with roughly the current time.
        splash(null);
        assertNotNull(AdFactory.find("discover", "banner"));
        assertTrue(Prefs.getLong("ads_synced_at", 0) > System.currentTimeMillis() - 60_000);

        // Within the interval the stored config is kept as it is.
        Prefs.putString("ads_config", "[]");
        // Because the stored config is an empty list, a missing banner proves the second launch
        // did not fetch again.
        splash(null);
        assertNull(AdFactory.find("discover", "banner"));

        // Once the interval has passed, the ads are fetched again.
        Prefs.putLong("ads_synced_at", System.currentTimeMillis() - Config.ADS_SYNC_INTERVAL - 1000);
        splash(null);
        assertNotNull(AdFactory.find("discover", "banner"));
    }

    @Test
    public void splashOpensMainEvenWhenServerIsDown() {
        Prefs.putString("server_token", "any");
        // With the backend stopped, every request fails; the splash must still finish and start
        // MainActivity, and no ad config is stored.
        server.stop();
        assertEquals(MainActivity.class.getName(), screen(splash(null).get(0)));
        assertNull(Prefs.getString("ads_config", null));
    }

    @Test
    public void splashRoutesToMainAndIntroOnFirstRunOnly() {
        // A fresh run starts MainActivity and FirstLaunchActivity, in that list order. The second
        // run starts MainActivity alone, so what the first run stored is what keeps the intro
        // away.
        List<Intent> first = splash(null);
        assertEquals(2, first.size());
        assertEquals(MainActivity.class.getName(), screen(first.get(0)));
        assertEquals(FirstLaunchActivity.class.getName(), screen(first.get(1)));

        List<Intent> second = splash(null);
        assertEquals(1, second.size());
        assertEquals(MainActivity.class.getName(), screen(second.get(0)));
    }

    @Test
    public void introShowsThreeSlidesThenFinishes() {
        // Next walks through the three slides, and a third Next finishes the activity; Skip
        // finishes it at once. idle(0) runs the queued page change before texts are read.
        Activity intro = Robolectric.buildActivity(FirstLaunchActivity.class).setup().get();
        Button next = button(intro, "Next");
        assertTrue(texts(intro).contains("Watch short clips"));
        next.performClick();
        idle(0);
        assertTrue(texts(intro).contains("Record your own"));
        next.performClick();
        idle(0);
        assertTrue(texts(intro).contains("Share and connect"));
        assertFalse(intro.isFinishing());
        next.performClick();
        assertTrue(intro.isFinishing());

        Activity skipped = Robolectric.buildActivity(FirstLaunchActivity.class).setup().get();
        button(skipped, "Skip").performClick();
        assertTrue(skipped.isFinishing());
    }

    private static Button button(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitively on text containing the search string.
        // get(0) throws if nothing matches, and a match that is not a Button fails the cast.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (Button) found.get(0);
    }

    @Test
    public void sharedLinkOpensClipOrProfile() {
        // The link reaches MainActivity unchanged. The test then waits, with up to 15 seconds of
        // idling for each step, first for PlayerSliderFragment and then for clip 2's caption.
        Intent main = splash(Uri.parse("pridafen://clips/2")).get(0);
        assertEquals(Uri.parse("pridafen://clips/2"), main.getData());
        MainActivity clip = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        for (int i = 0; i < 300 && !(clip.getFragmentManager().findFragmentById(R.id.container) instanceof PlayerSliderFragment); i++) idle(50);
        View player = clip.getFragmentManager().findFragmentById(R.id.container).getView();
        for (int i = 0; i < 300 && !texts(player).contains("When the alarm rings #funny"); i++) idle(50);
        // The page's texts serve as the failure message, so a failing run shows what the player
        // did display.
        assertTrue(texts(player).toString(), texts(player).contains("When the alarm rings #funny"));

        // A users link opens ProfileFragment for user 2, recognised by the handle @ravi.
        Intent user = splash(Uri.parse("pridafen://users/2")).get(0);
        MainActivity profile = Robolectric.buildActivity(MainActivity.class, user).setup().get();
        for (int i = 0; i < 300 && !(profile.getFragmentManager().findFragmentById(R.id.container) instanceof ProfileFragment); i++) idle(50);
        View page = profile.getFragmentManager().findFragmentById(R.id.container).getView();
        for (int i = 0; i < 300 && !texts(page).contains("@ravi"); i++) idle(50);
        assertTrue(texts(page).contains("@ravi"));
    }

    @Test
    public void updateCheckFindsNoUpdateAndStaysOnHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        // No activity started for a result means no update flow was launched, and the home feed
        // ("For you") stays up.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertFalse(main.isFinishing());
        assertTrue(texts(main).contains("For you"));
    }

    @Test
    public void backOnHomeAsksBeforeExit() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        // An open sheet is closed first, without a dialog.
        main.showLoginSheet();
        main.onBackPressed();
        assertEquals(View.GONE, main.findViewById(R.id.login_sheet).getVisibility());
        // Robolectric clears its dialog record between tests, so null here means the first back
        // press showed no dialog.
        assertNull(ShadowDialog.getLatestDialog());

        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Close the app?"));
        dialog.findViewById(R.id.negativeButton).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positiveButton).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
    }
}
