/*
 * Maps each offer type to its lowercase wire string.
 */
package com.quarotia.rewards.data.models

enum class OfferType(val wire: String) {
    App("app"),
    Game("game"),
    Survey("survey"),
    Watch("watch"),
    Custom("custom");

    companion object {
        /**
         * Unknown or null input returns null instead of throwing.
         */
        fun fromWire(value: String?): OfferType? = entries.firstOrNull { it.wire == value }
    }
}
