/*
 * Parses the SDK init JSON into typed fields: device and user sub-objects, an adslot list,
 * placeholder strings and keepalive settings. Required parts are read with get* calls, which throw
 * JSONException when absent, and the rest with opt* calls, which fall back to defaults.
 */
package com.elmelix.sdk.model

import org.json.JSONObject

data class SdkInitResponse(
    val userStatus: String,
    val device: DeviceInfo,
    val user: UserInfo,
    val adslots: List<Adslot>,
    val placeholderOw: String?,
    val placeholderSw: String?,
    val placeholderRs: String?,
    val keepaliveDuration: Int,
    val keepaliveInterval: Int,
) {
    companion object {
        fun fromJson(json: JSONObject): SdkInitResponse {
            // The device, user and adslots keys are mandatory, so a missing one throws before any
            // object is built.
            val deviceJson = json.getJSONObject("device")
            val userJson = json.getJSONObject("user")
            val adslotsJson = json.getJSONArray("adslots")

            val adslots = mutableListOf<Adslot>()
            // Slots keep the order of the JSON array, and an empty array yields an empty list.
            for (i in 0 until adslotsJson.length()) {
                val obj = adslotsJson.getJSONObject(i)
                adslots.add(
                    Adslot(
                        id = obj.getInt("id"),
                        name = obj.optString("name"),
                        type = obj.optString("type"),
                    )
                )
            }

            // Absent keys take defaults: optString gives an empty string, even for the nullable
            // fields, and optInt or optLong give 0, so a missing keepalive value reads as 0.
            return SdkInitResponse(
                userStatus = json.optString("user_status"),
                device = DeviceInfo(
                    uuid = deviceJson.optString("uuid"),
                    legacyIdentifier = deviceJson.optString("legacy_identifier"),
                ),
                user = UserInfo(
                    id = userJson.optLong("id"),
                    externalIdentifier = userJson.optString("external_identifier"),
                    publisherId = userJson.optInt("publisher_id"),
                    publisherPlacementId = userJson.optInt("publisher_placement_id"),
                    currencyGranted = userJson.optInt("currency_granted"),
                ),
                adslots = adslots,
                placeholderOw = json.optString("placeholder_ow"),
                placeholderSw = json.optString("placeholder_sw"),
                placeholderRs = json.optString("placeholder_rs"),
                keepaliveDuration = json.optInt("keepaliveDuration"),
                keepaliveInterval = json.optInt("keepaliveInterval"),
            )
        }
    }
}
