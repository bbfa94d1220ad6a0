/*
 * A phone login that sends its generate and verify taps to PhoneLoginSendClickListener and
 * PhoneLoginRequestClickListener. showErrors turns a server error response into per-field messages
 * for the inherited viewModel.
 */
package com.pridafen.app.activities;

import android.os.Bundle;

import com.pridafen.app.R;

import app.listeners.PhoneLoginActivity;
import app.listeners.PhoneLoginSendClickListener;
import app.listeners.PhoneLoginRequestClickListener;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneLoginServerActivity extends PhoneLoginActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.generate).setOnClickListener(new PhoneLoginSendClickListener(this));
        findViewById(R.id.verify).setOnClickListener(new PhoneLoginRequestClickListener(this));
    }

    /**
     * Keeps the first message for each of "cc", "phone", "otp" and "name", and skips keys that are
     * absent; for example {"errors":{"otp":["Invalid"]}} posts {otp: "Invalid"}. A missing
     * "errors" object or an empty array throws JSONException.
     */
    public static void showErrors(PhoneLoginServerActivity that, JSONObject response) throws JSONException {
        JSONObject errors = response.getJSONObject("errors");
        HashMap<String, String> messages = new HashMap<>();
        for (String key : new String[] { "cc", "phone", "otp", "name" }) {
            JSONArray m = errors.optJSONArray(key);
            if (m != null) {
                messages.put(key, m.getString(0));
            }
        }
        that.viewModel.errors.postValue(messages);
    }

}
