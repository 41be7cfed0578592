/*
 * Addresses of the terms, privacy, help and FAQ pages; a missing key decodes to an empty string
 * rather than null.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Links(
    @SerialName("terms_url") val termsUrl: String = "",
    @SerialName("privacy_url") val privacyUrl: String = "",
    @SerialName("help_url") val helpUrl: String = "",
    @SerialName("faq_url") val faqUrl: String = "",
)
