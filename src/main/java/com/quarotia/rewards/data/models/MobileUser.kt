/*
 * The user as the server sends it, guests included. Only id and name are non-null, with empty
 * defaults. Every other profile field is nullable and stays null when its key is missing, while
 * the two flags default to false.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MobileUser(
    val id: String = "",
    @SerialName("is_guest") val isGuest: Boolean = false,
    val name: String = "",
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    val email: String? = null,
    val photo: String? = null,
    @SerialName("profile_photo") val profilePhoto: String? = null,
    val locale: String? = null,
    @SerialName("is_push_notification_allowed") val isPushNotificationAllowed: Boolean = false,
    @SerialName("referral_code") val referralCode: String? = null,
)
