// Stand-in for the norroVia SDK's NetworkService (not published): the active network's transport and the mobile
// operator's name, as ConnectivityManager and TelephonyManager give them.
package io.norrovia.offerwall.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import io.norrovia.offerwall.domain.NetworkDto;

import org.json.JSONObject;

public class NetworkService {
    private final Context context;

    public NetworkService(Context context) {
        this.context = context;
    }

    public NetworkDto getNetworkInfo() {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        String type = "none";
        if (caps != null) {
            type = caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? "wifi"
                    : caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "cellular"
                    : caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ? "ethernet" : "other";
        }
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        return new NetworkDto(type, telephony.getNetworkOperatorName());
    }

    public String serialize(NetworkDto info) throws Exception {
        JSONObject json = new JSONObject();
        json.put("type", info.type);
        json.put("operatorName", info.operatorName);
        return json.toString();
    }
}
