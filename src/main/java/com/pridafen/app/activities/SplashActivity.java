/*
 * Shows a full-screen splash screen and decides how to leave it. With a stored server token the
 * profile is requested and SplashUserCallback handles the reply; without one, checkAdsThenNavigate
 * runs. checkAdsThenNavigate refetches advertisements at most once per Config.ADS_SYNC_INTERVAL
 * and stores them as JSON in preferences. Each of its paths ends by resolving a Firebase dynamic
 * link from the launch intent and passing it to SplashDynamicLinkListener.
 */
package com.pridafen.app.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.pridafen.app.Config;
import com.pridafen.app.MainApplication;
import com.pridafen.app.R;
import app.network.ApiService;
import com.pridafen.app.data.models.Advertisement;
import com.pridafen.app.data.models.Wrappers;
import app.listeners.SplashDynamicLinkListener;
import app.listeners.SplashUserCallback;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import f.u.b.Prefs;

import java.util.Objects;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryDarker));

        setContentView(R.layout.activity_splash);

        // A missing or empty token skips the profile request entirely.
        if (TextUtils.isEmpty(Prefs.getString("server_token", null))) {
            checkAdsThenNavigate();
        } else {
            MainApplication.serviceRegistry.get(ApiService.class).getProfile().enqueue(new SplashUserCallback(this));
        }
    }

    public final void checkAdsThenNavigate() {
        // The sync time is saved before the request is sent, so a failed fetch also waits a full
        // interval. A sync at time t allows the next one only after t plus ADS_SYNC_INTERVAL.
        if (Prefs.getLong("ads_synced_at", 0L) < System.currentTimeMillis() - Config.ADS_SYNC_INTERVAL) {
            Prefs.putLong("ads_synced_at", System.currentTimeMillis());

            MainApplication.serviceRegistry.get(ApiService.class).getAdvertisements(1).enqueue(new Callback<Wrappers.Paginated<Advertisement>>() {
                @Override
                public void onResponse(Call<Wrappers.Paginated<Advertisement>> call, Response<Wrappers.Paginated<Advertisement>> response) {
                    // A null response counts as code -1. Only 200 stores the ads, and a
                    // serialization error keeps whatever was stored before.
                    int code = response != null ? response.code() : -1;
                    if (code == 200) {
                        try {
                            Prefs.putString("ads_config", MainApplication.serviceRegistry.get(ObjectMapper.class).writeValueAsString(response.body().data));
                        } catch (JsonProcessingException ignored) {}
                    }

                    // Navigation continues whether or not the ads were saved, and onFailure does
                    // the same.
                    openMain(SplashActivity.this);
                }

                @Override
                public void onFailure(Call<Wrappers.Paginated<Advertisement>> call, Throwable t) {
                    openMain(SplashActivity.this);
                }
            });
        } else {
            FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnCompleteListener(new SplashDynamicLinkListener(this));
        }
    }

    /**
     * Static so the anonymous callback can pass the outer activity; requireNonNull fails at once
     * on null.
     */
    public static void openMain(SplashActivity activity) {
        Objects.requireNonNull(activity);
        FirebaseDynamicLinks.getInstance().getDynamicLink(activity.getIntent()).addOnCompleteListener(new SplashDynamicLinkListener(activity));
    }
}
