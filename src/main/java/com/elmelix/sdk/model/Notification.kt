/*
 * Builds a notification from a JSON object, filling in defaults for missing fields.
 */
package com.elmelix.sdk.model

import org.json.JSONObject

data class Notification(
    val title: String,
    val text: String,
    val imageUrl: String?,
    val imageBase64: String?,
) {
    companion object {
        fun fromJson(json: JSONObject): Notification {
            return Notification(
                title = json.optString("title", ""),
                text = json.optString("text", ""),
                imageUrl = if (json.has("image_url")) json.optString("image_url") else null,
                imageBase64 = if (json.has("image_base64")) json.optString("image_base64") else null,
            )
        }
    }
}
