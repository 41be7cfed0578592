package io.norrovia.offerwall.service.command;

import android.content.Context;
import android.content.pm.PackageManager;

import io.norrovia.offerwall.service.DeviceService;

import org.json.JSONObject;

public class DeviceInfoCommand implements ICommand {

    /**
     * Return general information about a "device" as Serialized data (JSON)
     *
     * @param context Current context
     * @param jsonParams Params as JSON object
     * @return Serialized data
     */
    @Override
    public String execute(Context context, JSONObject jsonParams) {

        try {
            // Device info is collected only on devices that report the telephony feature. Other
            // devices get "{}".
            Boolean HAS_FEATURE_TELEPHONY = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
            if (HAS_FEATURE_TELEPHONY) {
                DeviceService service = new DeviceService(context);
                return service.getDeviceInfoSerialized();
            }
        } catch (Exception ex) {
        }

        // Reached both when telephony is absent and when any step throws. The exception is
        // swallowed and an empty object is returned.
        return (new JSONObject()).toString();
    }
}
