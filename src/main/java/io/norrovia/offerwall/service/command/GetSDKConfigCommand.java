package io.norrovia.offerwall.service.command;

import android.content.Context;

import io.norrovia.offerwall.service.UserService;

import java.util.Map;

import org.json.JSONObject;

public class GetSDKConfigCommand implements ICommand {

    /**
     * Return the SDK config value for the given key, or all SDK config values
     *
     * @param context Current context
     * @param jsonParams Params as JSON object
     * @return Serialized data
     */
    @Override
    public String execute(Context context, JSONObject jsonParams) {

        try {
            UserService service = new UserService(context);

            // Get key from params
            String key = null;
            if (jsonParams != null && jsonParams.has("key")) {
                // A key that is present but empty or whitespace-only is treated like no key, so
                // all config values are returned.
                key = jsonParams.optString("key", "").trim();
            }

            // Get only one config key
            if (key != null && !key.isEmpty()) {
                String value = service.GetConfig(key);
                JSONObject json = new JSONObject();
                // JSONObject.put with a null value removes the key, so an unknown key produces
                // "{}" rather than {"key":null}.
                json.put(key, value);
                return json.toString();
            } else {
                // Otherwise return all SDK keys
                Map<String, String> configs = service.GetAllConfig();
                JSONObject json = new JSONObject();
                // A null map from GetAllConfig throws here and falls through to the "{}" result.
                for (Map.Entry<String, String> entry : configs.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
                return json.toString();
            }

        } catch (Exception ex) {
            return (new JSONObject()).toString();
        }
    }
}
