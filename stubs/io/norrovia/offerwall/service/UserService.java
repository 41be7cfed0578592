// Stand-in for the norroVia SDK's UserService (not published): reads the SDK settings MCOfferwallSDK stored, and keeps
// a generated user id there when the app set none.
package io.norrovia.offerwall.service;

import android.content.Context;
import android.content.SharedPreferences;

import io.norrovia.offerwall.MCOfferwallSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UserService {
    private final SharedPreferences settings;

    public UserService(Context context) {
        settings = context.getSharedPreferences(MCOfferwallSDK.PREFS, Context.MODE_PRIVATE);
    }

    public String GetConfig(String key) {
        return settings.getString(key, null);
    }

    public Map<String, String> GetAllConfig() {
        Map<String, String> all = new HashMap<>();
        for (Map.Entry<String, ?> entry : settings.getAll().entrySet()) {
            all.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return all;
    }

    public String GetOrCreateId() {
        String id = GetConfig("user_id");
        if (id == null) {
            id = UUID.randomUUID().toString();
            settings.edit().putString("user_id", id).apply();
        }
        return id;
    }

    // The app sets no profile fields and this build has no advertising-id client: these are left out of the JSON.
    public String GetEmail() {
        return null;
    }

    public Integer GetAge() {
        return null;
    }

    public String GetGender() {
        return null;
    }

    public String GetAdvertisingId() {
        return null;
    }

    // No wall is behind this stand-in, so no currency has been earned through it.
    public float GetCurrentTotalCurrency() {
        return 0f;
    }
}
