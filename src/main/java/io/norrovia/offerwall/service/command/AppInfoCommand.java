package io.norrovia.offerwall.service.command;

import android.content.Context;

import io.norrovia.offerwall.service.AppInfoService;

import org.json.JSONObject;

public class AppInfoCommand implements ICommand {

    /**
     * Return general information about a "app" as Serialized data (JSON)
     *
     * @param context Current context
     * @param jsonParams Params as JSON object
     * @return Serialized data
     */
    @Override
    public String execute(Context context, JSONObject jsonParams) {

        try {
            AppInfoService service = new AppInfoService(context);
            return service.getAppInfoSerialized();
        } catch (Exception ex) {
            // Any failure while building or serializing the app info yields "{}", so callers
            // always receive valid JSON and never an exception.
            return (new JSONObject()).toString();
        }
    }
}
