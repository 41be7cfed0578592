package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Profile changes; null fields are left out of the request and stay as they are. */
@Serializable
data class UpdateProfileRequest(
    val name: String? = null,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    val email: String? = null,
    val locale: String? = null,
    @SerialName("is_push_notification_allowed") val isPushNotificationAllowed: Boolean? = null,
)
