/*
 * Robolectric checks of the clip grid opened with a section or liked filter, of a song's page
 * reached from the player, and of the song details screen. Each check builds a fresh MainActivity,
 * navigates by its methods or by taps, calls idle, and then reads the fragment in the container
 * through shown, which collects only views that are on screen. The server's data is read and
 * changed through api() to set up or confirm what the screen shows.
 */
package com.pridafen.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.activities.RecorderActivity;
import com.pridafen.app.data.models.Song;
import com.pridafen.app.fragments.ClipGridFragment;
import com.pridafen.app.fragments.PlayerSliderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.listeners2.SongDetailsFragment;

/** Jobs 34-36: a clip grid for a filter, a song's page and a song's details. */
public class ClipGridTest extends AppTest {

    /**
     * Runs the activity through setup and idles once, so its first screen is in place before the
     * caller navigates.
     */
    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1500);
        return main;
    }

    /**
     * Depth-first, parents before children; a subtree whose root is not shown is skipped whole, so
     * views inside hidden containers are never returned. One list is shared by every recursive
     * call.
     */
    private static List<View> all(View root, int id, List<View> out) {
        if (!root.isShown()) return out;
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all(((ViewGroup) root).getChildAt(i), id, out);
        }
        return out;
    }

    private static Fragment top(MainActivity main) {
        return main.getFragmentManager().findFragmentById(R.id.container);
    }

    private static List<View> shown(MainActivity main, int id) {
        return all(top(main).getView(), id, new ArrayList<>());
    }

    /**
     * With no such view on screen, get(0) throws and the check fails.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) shown(main, id).get(0)).getText().toString();
    }

    private static Bundle params(String key, Object value) {
        Bundle params = new Bundle();
        // Integers and booleans go in as they are; any other value must be a list whose first
        // element is an Integer, and only that element is stored, so List.of(1) becomes [1] and
        // List.of(1, 2) would also give [1].
        if (value instanceof Integer) params.putInt(key, (Integer) value);
        else if (value instanceof Boolean) params.putBoolean(key, (Boolean) value);
        else params.putIntegerArrayList(key, new ArrayList<>(List.of((Integer) ((List<?>) value).get(0))));
        return params;
    }

    @Test
    public void sectionGridWithBannerOpensTappedClip() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("ads_config",
                "[{\"location\":\"grid\",\"type\":\"banner\",\"unit\":\"test-banner\"}]").commit();
        MainActivity main = main();
        // As a Discover section's "see all" opens it.
        main.navigateToClips("Dance", params("sections", List.of(1)));
        idle(1500);
        assertEquals("Dance", text(main, R.id.header_title));
        // Clips 1 and 4, newest first, with their views (the home feed may have added one).
        List<View> views = shown(main, R.id.views);
        // One count per clip of section 1; the second, clip 4's, must be one below the server's
        // current count for that clip.
        assertEquals(2, views.size());
        assertEquals(String.valueOf(api().getClip(4).execute().body().data.viewsCount - 1),
                ((TextView) views.get(1)).getText().toString());
        assertFalse(shown(main, R.id.shimmer_clip).size() > 0 || shown(main, R.id.empty).size() > 0);
        assertEquals(1, ((ViewGroup) top(main).getView().findViewById(R.id.banner)).getChildCount());

        ((View) views.get(1).getParent()).performClick();
        // The count's parent cell takes the tap; the player's params still hold the section list
        // [1], and back returns to the grid with its header.
        idle(1500);
        assertTrue(top(main) instanceof PlayerSliderFragment);
        assertTrue(texts(main).contains("Rain dance challenge #dance #rain"));
        assertEquals(List.of(1), top(main).getArguments().getBundle("params").getIntegerArrayList("sections"));
        main.onBackPressed();
        idle(800);
        assertEquals("Dance", text(main, R.id.header_title));
    }

    @Test
    public void emptyGridFillsOnPullToRefresh() throws Exception {
        login("91", "9876500002", "Ravi");
        MainActivity main = main();
        main.navigateToClips("Liked", params("liked", true));
        idle(1500);
        assertTrue(text(main, R.id.empty).length() > 0);
        assertEquals(0, ((ViewGroup) top(main).getView().findViewById(R.id.banner)).getChildCount());
        // A like made on the server reaches the grid only through the pull, after which the empty
        // view is gone and one count shows.
        api().likeClip(3).execute();
        pull(top(main).getView().findViewById(R.id.swipe));
        assertTrue(shown(main, R.id.empty).isEmpty());
        assertEquals(1, shown(main, R.id.views).size());
        // The header's back arrow leaves the grid.
        shown(main, R.id.header_back).get(0).performClick();
        idle(800);
        assertFalse(top(main) instanceof ClipGridFragment);
    }

    @Test
    public void songPageRecordsWithDownloadedSongAndOpensDetails() throws Exception {
        login("91", "9876500002", "Ravi");
        MainActivity main = main();
        songPage(main, 1);
        assertEquals("Morning Beat", text(main, R.id.title));
        assertEquals("Daybreak | The Larks", text(main, R.id.info));
        assertEquals(1, shown(main, R.id.views).size());

        shown(main, R.id.record).get(0).performClick();
        // The first tap may take up to 10 s before the recorder starts; its intent carries the
        // Song and a non-empty file in the songs folder of the files directory, named from song id
        // 1.
        until(() -> shadowOf(main).peekNextStartedActivity() != null, 10000);
        Intent recorder = shadowOf(main).getNextStartedActivity();
        assertEquals(RecorderActivity.class.getName(), recorder.getComponent().getClassName());
        assertEquals(1, ((Song) recorder.getSerializableExtra("song")).id);
        File audio = new File(((Uri) recorder.getParcelableExtra("audio")).getPath());
        assertEquals(new File(main.getFilesDir(), "songs/1wav"), audio);
        assertTrue(audio.length() > 0);
        // Kept from the first time: the recorder opens at once.
        shown(main, R.id.record).get(0).performClick();
        // No wait this time: the same file is passed again at once.
        assertEquals(audio.getPath(), ((Uri) shadowOf(main).getNextStartedActivity().getParcelableExtra("audio")).getPath());

        shown(main, R.id.details).get(0).performClick();
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, details.getAction());
        assertEquals("https://example.com/songs/1", details.getDataString());
    }

    @Test
    public void songWithoutAlbumOrDetailsAndLoggedOutRecord() {
        MainActivity main = main();
        songPage(main, 2);
        assertEquals("Monsoon", text(main, R.id.info));
        assertTrue(shown(main, R.id.details).isEmpty());
        // Logged out, the tap shows the login sheet and starts no activity.
        shown(main, R.id.record).get(0).performClick();
        idle(500);
        assertTrue(main.findViewById(R.id.login_sheet).isShown());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** A song's details as the song line of a clip in the player opens them. */
    private static void details(MainActivity main, int clip) {
        // Opens the clip with a null second argument and taps its song line; callers expect
        // SongDetailsFragment on top afterwards.
        main.openClip(clip, null);
        idle(1500);
        shown(main, R.id.song_title).get(0).performClick();
        idle(1500);
    }

    /** A song's page as its details open it. */
    private static void songPage(MainActivity main, int clip) {
        // The details button of that screen leads on to the song page, a ClipGridFragment filtered
        // by the song.
        details(main, clip);
        shown(main, R.id.details).get(0).performClick();
        idle(2000);
    }

    @Test
    public void songDetailsOpensSongPageAndRecords() {
        MainActivity main = main();
        details(main, 1);
        assertTrue(top(main) instanceof SongDetailsFragment);
        assertEquals("Morning Beat", text(main, R.id.title));
        // The details screen shows the artist alone, without the album that the song page adds.
        assertEquals("The Larks", text(main, R.id.info));
        shown(main, R.id.record).get(0).performClick();
        until(() -> shadowOf(main).peekNextStartedActivity() != null, 10000);
        Intent recorder = shadowOf(main).getNextStartedActivity();
        assertEquals(RecorderActivity.class.getName(), recorder.getComponent().getClassName());
        assertTrue(new File(((Uri) recorder.getParcelableExtra("audio")).getPath()).length() > 0);

        shown(main, R.id.details).get(0).performClick();
        idle(1500);
        assertTrue(top(main) instanceof ClipGridFragment);
        assertEquals("Morning Beat", text(main, R.id.header_title));
        assertEquals(1, ((ClipGridFragment) top(main)).params.getInt("song"));
    }

    @Test
    public void songDetailsErrorShowsRetry() {
        MainActivity main = main();
        main.openClip(1, null);
        idle(1500);
        // The server stops only after the player has loaded, so just the details request fails; a
        // retry with it still down fails again and keeps the retry view.
        server.stop();
        shown(main, R.id.song_title).get(0).performClick();
        idle(1500);
        assertFalse(shown(main, R.id.retry).isEmpty());
        assertTrue(shown(main, R.id.content).isEmpty());
        shown(main, R.id.retry).get(0).performClick();
        idle(1000);
        assertFalse(shown(main, R.id.retry).isEmpty());
    }
}
