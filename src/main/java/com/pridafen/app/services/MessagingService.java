package com.pridafen.app.services;

import android.app.Activity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pridafen.app.MainApplication;
import com.pridafen.app.events.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.media.MessageReceivedEvent;
import app.network.ApiService;
import f.u.b.Prefs;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's push service. A token is registered as this device ("device_id") or updated on it, and
 * "fcm_token_synced_at" records when. A message's data may name a thread ("thread": its id): the
 * open chat of that thread reloads (MessageEvent); every message reloads the conversation list (MessageReceivedEvent).
 */
public class MessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        sync(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        String thread = message.getData().get("thread");
        int id = thread == null ? 0 : Integer.parseInt(thread);
        if (thread != null) {
            EventBus.getDefault().post(new MessageEvent(id));
        }
        EventBus.getDefault().post(new MessageReceivedEvent(id));
    }

    /** Sends this device's token if it has not been sent yet. */
    public static void syncToken(Activity activity) {
        if (Prefs.getLong("fcm_token_synced_at", 0) == 0) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(activity, task -> {
                if (task.isSuccessful()) {
                    sync(task.getResult());
                }
            });
        }
    }

    private static void sync(String token) {
        ApiService api = MainApplication.serviceRegistry.get(ApiService.class);
        int device = (int) Prefs.getLong("device_id", 0);
        Call<ResponseBody> call = device == 0
                ? api.registerDevice("android", "fcm", token)
                : api.updateDevice(device, token);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        Prefs.putLong("device_id", new JSONObject(response.body().string()).getJSONObject("data").getInt("id"));
                        Prefs.putLong("fcm_token_synced_at", System.currentTimeMillis());
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
