/*
 * Enumerates provider integration kinds, each paired with its exact wire string.
 */
package com.quarotia.rewards.data.models

enum class ProviderIntegrationType(val wire: String) {
    OfferwallIframe("offerwall_iframe"),
    ApiFeed("api_feed"),
    Sdk("sdk"),
    PostbackOnly("postback_only");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "SDK" or null yields null.
         */
        fun fromWire(value: String?): ProviderIntegrationType? =
            entries.firstOrNull { it.wire == value }
    }
}
