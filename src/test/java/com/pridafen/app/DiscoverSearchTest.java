/*
 * Robolectric checks of the Discover screen, of search for users and hashtags, and of the
 * suggested-users screen shown after a first sign-in. discover() builds MainActivity and taps the
 * Discover tab, setting the main field that current() reads; search() starts from there through
 * the header button. Grids are compared with views(), which reads the clips' counts from the
 * server when the check runs, because the counts shown change as clips are viewed. Taps go through
 * click and inRow, which climb from a visible text to the clickable row or to a control beside the
 * text.
 */
package com.pridafen.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.pridafen.app.activities.MainActivity;
import com.pridafen.app.activities.SuggestionsActivity;
import com.pridafen.app.data.models.Token;
import com.pridafen.app.data.models.User;
import com.pridafen.app.fragments.ClipGridFragment;
import com.pridafen.app.fragments.DiscoverFragment;
import com.pridafen.app.fragments.ProfileFragment;
import com.pridafen.app.fragments.SearchFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Jobs 37-43: Discover (challenges, creators, clip sections), search of users and hashtags, suggestions. */
public class DiscoverSearchTest extends AppTest {
    /**
     * Set by discover() or search(); current() reads it, so one of those must run first.
     */
    private MainActivity main;

    private View discover() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(500);
        main.findViewById(R.id.discover).performClick();
        idle(1500);
        assertTrue(current() instanceof DiscoverFragment);
        return current().getView();
    }

    private Fragment current() {
        return main.getFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps the text, or the row around it that takes taps. */
    private static void click(View root, String text) {
        // Climbs from the view showing the text to the nearest ancestor with a click listener, so
        // a title can be used to tap its whole card or cell.
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" in " + texts(root), view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** The view with this id in the list row holding the text. */
    private static View inRow(View root, String text, int id) {
        // Like click, but stops at the first ancestor holding the id and returns that view from
        // it.
        View row = find(root, text);
        while (row.findViewById(id) == null) row = (View) row.getParent();
        return row.findViewById(id);
    }

    /** The clips' view counts as the server now has them (a clip shown in the feed counts a view). */
    private List<String> views(int... ids) throws Exception {
        // Fetches up to 50 clips with every filter null and adds each requested id's count as
        // text, in the order given; an id not among them adds nothing, so views(1, 4) gives clip
        // 1's count, then clip 4's.
        List<String> out = new ArrayList<>();
        List<com.pridafen.app.data.models.Clip> all = api().getClips(null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, 50).execute().body().data;
        for (int id : ids) for (com.pridafen.app.data.models.Clip c : all) if (c.id == id) out.add(String.valueOf(c.viewsCount));
        return out;
    }

    private void assertGrid(String title, List<String> views) {
        // The cells show only counts, so the clip list's texts must equal views() in order, with
        // the empty view gone.
        idle(1500);
        assertTrue(current() instanceof ClipGridFragment);
        View grid = current().getView();
        assertEquals(title, ((TextView) grid.findViewById(R.id.header_title)).getText().toString());
        assertEquals(views, texts(grid.findViewById(R.id.clips)));
        assertEquals(View.GONE, grid.findViewById(R.id.empty).getVisibility());
    }

    private void assertProfile(int id, String name) {
        idle(1500);
        assertTrue(current() instanceof ProfileFragment);
        assertEquals(id, current().getArguments().getInt("user"));
        assertTrue(texts(current().getView()).contains(name));
    }

    /** Opens search from Discover and shows the tab. */
    private View search(int tab) {
        // The header's more button on Discover opens search; the checks use tab 0 for users and
        // tab 1 for hashtags.
        discover().findViewById(R.id.header_more).performClick();
        idle(500);
        assertTrue(current() instanceof SearchFragment);
        View view = current().getView();
        ((ViewGroup) view.findViewById(R.id.tabs)).getChildAt(tab).performClick();
        idle(1000);
        return view;
    }

    private static EditText query(View search) {
        return ((TextInputLayout) search.findViewById(R.id.q)).getEditText();
    }

    /** Types the query, then lets the given time pass. */
    private static void type(View search, String q, long millis) {
        // Advances the main looper by the given time before the usual idle, so a check can stop
        // just short of or just past the pause that search waits for after typing.
        query(search).setText(q);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idle(1500);
    }

    private List<Integer> following(int user) throws Exception {
        List<Integer> ids = new ArrayList<>();
        // Page 1 of getFollowers for the user, with the flag set; after a follow, the checks
        // expect the followed id in this list.
        for (User u : api().getFollowers(user, true, 1).execute().body().data) ids.add(u.id);
        return ids;
    }

    @Test
    public void browseDiscover() throws Exception {
        View view = discover();
        List<String> shown = texts(view);
        // Challenges carousel (one dot per challenge), creators, each section with its clips' views.
        assertEquals(View.VISIBLE, view.findViewById(R.id.challenges).getVisibility());
        // Two dots mean two challenges; the sections Dance, Comedy and Food then hold clips 1 and
        // 4, 2 and 4, and 3.
        assertEquals(2, ((ViewGroup) view.findViewById(R.id.indicator)).getChildCount());
        assertTrue(shown.toString(), shown.containsAll(List.of("Asha Rao", "@asha", "Ravi Kumar", "@ravi", "Meera Das")));
        assertEquals(views(1, 4), texts(inRow(view, "Dance", R.id.clips)));
        assertEquals(views(2, 4), texts(inRow(view, "Comedy", R.id.clips)));
        assertEquals(views(3), texts(inRow(view, "Food", R.id.clips)));
        assertEquals(View.GONE, view.findViewById(R.id.loading).getVisibility());
        // No ad config is stored, so no banner is added.
        assertEquals(0, ((ViewGroup) view.findViewById(R.id.banner)).getChildCount());
    }

    @Test
    public void pullToRefreshReloadsSections() throws Exception {
        // Signed in as the seed user whose handle the last line expects to be missing from the
        // creators.
        login("91", "9876500001", null);
        View view = discover();
        List<String> dance = views(1, 4);
        assertEquals(dance, texts(inRow(view, "Dance", R.id.clips)));
        api().deleteClip(4).execute();
        SwipeRefreshLayout swipe = view.findViewById(R.id.swipe);
        swipe.setRefreshing(true);
        // The counts were saved before clip 4 was deleted; after the pull, Dance shows only clip
        // 1's. Because the spinner was set on by hand, its private refreshing field is read by
        // reflection to prove the pull turned it off again.
        pull(swipe);
        assertEquals(dance.subList(0, 1), texts(inRow(view, "Dance", R.id.clips)));
        java.lang.reflect.Field refreshing = SwipeRefreshLayout.class.getDeclaredField("refreshing");
        refreshing.setAccessible(true);
        assertFalse((Boolean) refreshing.get(swipe));
        // The logged-in user is not among the suggested creators.
        assertNull(find(view, "@asha"));
    }

    @Test
    public void discoverWithoutServerShowsNoChallenges() {
        // With no server, the challenges and loading views are gone and no section offers "See
        // all".
        server.stop();
        View view = discover();
        assertEquals(View.GONE, view.findViewById(R.id.challenges).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.loading).getVisibility());
        assertNull(find(view, "See all"));
    }

    @Test
    public void openChallenge() throws Exception {
        View view = discover();
        // The first challenge image in the pager opens the grid for its hashtag.
        view.findViewById(R.id.pager).findViewById(R.id.image).performClick();
        assertGrid("#dance", views(1, 4));
    }

    @Test
    public void openClipSectionOrItsClip() throws Exception {
        View view = discover();
        // A section opens by its all button or by its title, each giving its grid; back returns to
        // Discover in between.
        inRow(view, "Comedy", R.id.all).performClick();
        assertGrid("Comedy", views(2, 4));
        main.onBackPressed();
        idle(1500);
        click(current().getView(), "Food");
        assertGrid("Food", views(3));
        // A clip of a strip plays first, followed by the rest of its sections.
        main.onBackPressed();
        idle(1500);
        // A clip in the Food strip is tapped by its count text; the player's params then set first
        // to clip 3 and the section list to [3].
        click(inRow(current().getView(), "Food", R.id.clips), views(3).get(0));
        idle(500);
        Bundle params = current().getArguments().getBundle("params");
        assertEquals(3, params.getInt("first"));
        assertEquals(List.of(3), params.getIntegerArrayList("sections"));
    }

    @Test
    public void bannerOnlyWhereAnAdIsConfigured() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ads_config", "[{\"id\":1,\"location\":\"discover\",\"type\":\"banner\",\"unit\":\"u\"}]").commit();
        ViewGroup banner = discover().findViewById(R.id.banner);
        assertEquals(1, banner.getChildCount());
        // The banner keeps a banner's 50dp height (mdpi: 50 px) and leaves the rest to the content.
        assertEquals(50, banner.getChildAt(0).getHeight());
        // At mdpi one dp is one pixel, so 50 dp reads as 50; the swipe layout must still get a
        // positive height, and search shows no banner because the config names only discover.
        assertTrue(current().getView().findViewById(R.id.swipe).getHeight() > 0);
        current().getView().findViewById(R.id.header_more).performClick();
        idle(500);
        assertEquals(0, ((ViewGroup) current().getView().findViewById(R.id.banner)).getChildCount());
    }

    @Test
    public void followCreatorFromDiscover() throws Exception {
        login("91", "9000000001", "Newbie");
        int me = api().getProfile().execute().body().data.id;
        View view = discover();
        // The follow button hides once tapped, and the server then lists creator 2 as followed.
        View follow = inRow(view, "Ravi Kumar", R.id.follow);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        idle(500);
        assertEquals(View.GONE, follow.getVisibility());
        assertEquals(List.of(2), following(me));
        // The card opens the creator's profile.
        click(view, "Meera Das");
        assertProfile(3, "Meera Das");
    }

    @Test
    public void moreSuggestedCreatorsThanPaletteColoursAllShow() throws Exception {
        // The loop over i from 10 to 55 creates 46 creators with phones ending 10 through 55; the
        // last one stays signed in and is left out, so 45 cards must show.
        for (int i = 10; i < 56; i++) login("91", "90000001" + i, "Creator " + i);
        View view = discover();
        // Everyone but the signed-in creator gets a card, past the 45 colours of the palette.
        assertEquals(45, texts(view).stream().filter(t -> t.startsWith("Creator ")).count());
    }

    @Test
    public void searchUsersAndOpenProfile() {
        View view = search(0);
        View users = view.findViewById(R.id.users);
        // The search waits for a second without typing.
        type(view, "ravi", 900);
        // At 900 ms no search has run and the list still holds six texts; 100 ms more reaches the
        // one-second pause, after which only the match's name and handle remain.
        assertEquals(6, texts(users).size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        idle(1500);
        assertEquals(List.of("Ravi Kumar", "@ravi"), texts(users));
        assertEquals(View.GONE, view.findViewById(R.id.empty).getVisibility());
        click(users, "Ravi Kumar");
        assertProfile(2, "Ravi Kumar");
        // Back on the search, the query and its results are kept.
        main.onBackPressed();
        // until keeps checking for the search screen with its earlier results instead of checking
        // once.
        until(() -> current() instanceof SearchFragment
                && List.of("Ravi Kumar", "@ravi").equals(texts(current().getView().findViewById(R.id.users))));
        assertEquals("ravi", query(current().getView()).getText().toString());
    }

    @Test
    public void searchWithNoMatchShowsEmptyView() {
        View view = search(0);
        // A query with no match leaves the list empty and shows the empty view.
        type(view, "nobody", 1000);
        assertTrue(texts(view.findViewById(R.id.users)).isEmpty());
        assertEquals(View.VISIBLE, view.findViewById(R.id.empty).getVisibility());
    }

    @Test
    public void searchHashtagsAndOpenGrid() throws Exception {
        View view = search(1);
        type(view, "da", 1000);
        View tags = view.findViewById(R.id.hashtags);
        // Each hashtag row shows the name without the # and its clip count; the grid title adds
        // the #.
        assertEquals(List.of("dance", "2 clips"), texts(tags));
        click(tags, "dance");
        assertGrid("#dance", views(1, 4));
    }

    /** Signs in through the main screen's phone entry, as the phone login screen's result does. */
    private static MainActivity signIn(MainActivity main, String token) {
        // Taps the phone entry, which starts an activity for a result, then answers that request
        // with RESULT_OK and an extra holding a Token with this token string.
        main.findViewById(R.id.phone).performClick();
        Token result = new Token();
        result.token = token;
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("token", result));
        idle(300);
        return main;
    }

    @Test
    public void firstSignInOpensSuggestedUsersToFollowThenContinues() throws Exception {
        // login returns the new user's token, which signIn passes to a fresh MainActivity.
        String token = login("91", "9000000002", "Newbie");
        int me = api().getProfile().execute().body().data.id;
        MainActivity main = signIn(Robolectric.buildActivity(MainActivity.class).setup().get(), token);
        // A first sign-in starts SuggestionsActivity and finishes the main screen.
        Intent suggestions = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SuggestionsActivity.class.getName(), suggestions.getComponent().getClassName());
        assertTrue(main.isFinishing());
        SuggestionsActivity activity = Robolectric.buildActivity(SuggestionsActivity.class, suggestions).setup().get();
        idle(1500);
        View list = activity.findViewById(R.id.suggestions);
        assertTrue(texts(list).containsAll(List.of("Asha Rao", "Ravi Kumar", "Meera Das")));
        inRow(list, "Asha Rao", R.id.follow).performClick();
        idle(500);
        assertEquals(List.of(1), following(me));
        // The follow button turns INVISIBLE, not GONE, while the followed mark shows.
        assertEquals(View.INVISIBLE, inRow(list, "Asha Rao", R.id.follow).getVisibility());
        assertEquals(View.VISIBLE, inRow(list, "Asha Rao", R.id.followed).getVisibility());
        // The check button goes on to the main screen and closes the suggestions.
        activity.findViewById(R.id.header_more).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The next sign-in stays on the main screen.
        assertFalse(signIn(Robolectric.buildActivity(MainActivity.class, next).setup().get(), token).isFinishing());
        // Back also leads to the main screen.
        SuggestionsActivity again = Robolectric.buildActivity(SuggestionsActivity.class, suggestions).setup().get();
        again.onBackPressed();
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
