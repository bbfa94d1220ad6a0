package com.pridafen.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.pridafen.app.data.models.Token;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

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
        return MainApplication.serviceRegistry.a(ApiService.class);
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
}
