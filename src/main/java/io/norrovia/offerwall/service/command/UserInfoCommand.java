/*
 * Builds a JSON object from the user fields and currency total read through UserService and
 * returns it as a string; any failure yields an empty JSON object instead.
 */
package io.norrovia.offerwall.service.command;

import android.content.Context;

import io.norrovia.offerwall.service.UserService;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONObject;

public class UserInfoCommand implements ICommand {

    /**
     * Return general information about the "user" as Serialized data (JSON)
     *
     * @param context Current context
     * @param jsonParams Params as JSON object
     * @return Serialized data
     */
    @Override
    public String execute(Context context, JSONObject jsonParams) {

        // An exception from any getter discards the fields already added and falls through to the
        // empty result below.
        try {
            UserService service = new UserService(context);

            JSONObject json = new JSONObject();
            json.put("email", service.GetEmail());
            json.put("userId", service.GetOrCreateId());
            json.put("age", service.GetAge());
            json.put("gender", service.GetGender());
            json.put("advertisingId", service.GetAdvertisingId());

            float totalCurrency = service.GetCurrentTotalCurrency();
            // The float is converted exactly to BigDecimal and rounded to two decimals half-up, so
            // 3.125f becomes 3.13.
            BigDecimal formattedCurrency = new BigDecimal(totalCurrency).setScale(2, RoundingMode.HALF_UP);
            json.put("currentTotalCurrency", formattedCurrency);

            return json.toString();
        } catch (Exception ex) {
        }

        return (new JSONObject()).toString();
    }
}
