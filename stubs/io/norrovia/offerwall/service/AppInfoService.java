// Stand-in for the norroVia SDK's AppInfoService (not published): the host app's package name, label and version,
// as the Context's PackageManager gives them.
package io.norrovia.offerwall.service;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.core.content.pm.PackageInfoCompat;

import org.json.JSONObject;

public class AppInfoService {
    private final Context context;

    public AppInfoService(Context context) {
        this.context = context;
    }

    public String getAppInfoSerialized() throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        JSONObject json = new JSONObject();
        json.put("packageName", info.packageName);
        json.put("appName", context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        json.put("versionName", info.versionName);
        json.put("versionCode", PackageInfoCompat.getLongVersionCode(info));
        return json.toString();
    }
}
