// Stand-in for the norroVia offerwall SDK's entry point (io.norrovia.offerwall.MCOfferwallSDK, not published). It keeps
// the settings it is given (API key, user id, affiliate sub id) in the SDK's SharedPreferences, where the SDK's
// UserService reads them back; MCOfferwallController then opens MCOfferwallActivity. No wall is behind it.
package io.norrovia.offerwall;

import android.content.Context;
import android.content.SharedPreferences;

public class MCOfferwallSDK {
    public static final String PREFS = "mc_offerwall_sdk";
    private static SharedPreferences settings;

    public static void Init(Context context, String apiKey) {
        settings = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        put("api_key", apiKey);
    }

    public static void SetUserId(String userId) {
        put("user_id", userId);
    }

    public static void SetAffSub1(String affSub1) {
        put("aff_sub1", affSub1);
    }

    private static void put(String key, String value) {
        if (settings == null) {
            throw new IllegalStateException("MCOfferwallSDK.Init was not called");
        }
        settings.edit().putString(key, value).apply();
    }
}
