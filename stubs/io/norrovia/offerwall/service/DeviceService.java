// Stand-in for the norroVia SDK's DeviceService (not published): the device's make, model, OS version and locale.
package io.norrovia.offerwall.service;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

public class DeviceService {
    private final Context context;

    public DeviceService(Context context) {
        this.context = context;
    }

    public String getDeviceInfoSerialized() throws Exception {
        JSONObject json = new JSONObject();
        json.put("manufacturer", Build.MANUFACTURER);
        json.put("model", Build.MODEL);
        json.put("osVersion", Build.VERSION.RELEASE);
        json.put("apiLevel", Build.VERSION.SDK_INT);
        json.put("locale", context.getResources().getConfiguration().getLocales().get(0).toLanguageTag());
        return json.toString();
    }
}
