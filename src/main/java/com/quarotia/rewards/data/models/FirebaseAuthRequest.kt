/*
 * Serializable request body carrying an ID token, with optional device ID and referral code under
 * snake_case keys.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only idToken has to be supplied, because deviceId and referralCode default to null.
 */
@Serializable
data class FirebaseAuthRequest(
    @SerialName("id_token")
    val idToken: String,
    @SerialName("device_id")
    val deviceId: String? = null,
    @SerialName("referral_code")
    val referralCode: String? = null
)
