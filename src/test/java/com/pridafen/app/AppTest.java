package com.pridafen.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.pridafen.app.data.models.Token;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.network.ApiService;
import backend.Server;

/** Base of the app's tests: a fresh backend replacement per test, the app's base URL pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Server server;

    @Before
    public void startServer() throws Exception {
        server = Server.start(0);
        System.setProperty("base_url", server.url() + "api/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected ApiService api() {
        return MainApplication.serviceRegistry.get(ApiService.class);
    }

    /** Signs in through the server's phone OTP and stores the token as the app does. */
    protected String login(String cc, String phone, String name) throws Exception {
        api().requestPhoneOtp(cc, phone).execute();
        Token token = api().loginWithPhone(cc, phone, server.otp(cc, phone), name).execute().body();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("server_token", token.token).commit();
        return token.token;
    }

    /** Runs the main looper and background work until nothing is left or the time is up. */
    protected static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every text that shows on the screen, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Idles until the condition holds (at most a minute: ffmpeg is slow on a busy machine). */
    protected static void until(BooleanSupplier condition) {
        for (int i = 0; i < 1200 && !condition.getAsBoolean(); i++) {
            idle(50);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Idles until the condition holds or the time is up, without asserting. */
    protected static void until(BooleanSupplier done, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) idle(100);
    }

    /** The shown TextView whose text is exactly the given one, or null. */
    protected static TextView find(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Pull to refresh: the refresh layout's listener, as a swipe would call it. */
    protected static void pull(View swipe) throws Exception {
        java.lang.reflect.Field f = swipe.getClass().getDeclaredField("listener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        idle(1500);
    }

    /** A short real clip (testsrc picture, sine sound) made by ffmpeg. */
    protected static File video(File dir, int seconds) {
        File out = new File(dir, "in" + System.nanoTime() + ".mp4");
        FFmpeg.execute(new String[]{"-y", "-f", "lavfi", "-i", "testsrc=size=160x284:rate=15:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-c:v", "libx264", "-preset", "ultrafast",
                "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", out.getPath()});
        assertTrue(out.length() > 0);
        return out;
    }

    /** The length of a media file in seconds, as ffmpeg reads it. */
    protected static double duration(File file) {
        assertTrue(file + " missing", file.length() > 0);
        FFmpeg.execute(new String[]{"-i", file.getPath()});
        Matcher m = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)").matcher(Config.getLastCommandOutput());
        assertTrue(m.find());
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }

    /** The first shown view with this id below root, or null. */
    protected static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = shown(((ViewGroup) root).getChildAt(i), id);
                if (v != null) return v;
            }
        return null;
    }
}
