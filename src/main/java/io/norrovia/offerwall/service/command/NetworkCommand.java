package io.norrovia.offerwall.service.command;

import android.content.Context;
import android.content.pm.PackageManager;

import io.norrovia.offerwall.domain.NetworkDto;
import io.norrovia.offerwall.service.NetworkService;

import org.json.JSONObject;

public class NetworkCommand implements ICommand {

    /**
     * Return general information about "network" as Serialized data (JSON)
     *
     * @param context Current context
     * @param jsonParams Params as JSON object
     * @return Serialized data
     */
    @Override
    public String execute(Context context, JSONObject jsonParams) {

        try {
            // Network info is gathered only when the device reports telephony. Otherwise the
            // result is "{}".
            Boolean HAS_FEATURE_TELEPHONY = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
            if (HAS_FEATURE_TELEPHONY) {
                NetworkService service = new NetworkService(context);
                NetworkDto info = service.getNetworkInfo();
                return service.serialize(info);
            }
        } catch (Exception ex) {
        }

        // Shared fallback for devices without telephony and for any exception during collection or
        // serialization.
        return (new JSONObject()).toString();
    }
}
