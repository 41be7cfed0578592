/*
 * Quest goal kinds mapped to their wire strings; isMonetary is true for EarnCash alone.
 */
package com.quarotia.rewards.data.models

enum class QuestCriteria(val wire: String) {
    CompleteOffers("complete_offers"),
    EarnCash("earn_cash"),
    ClaimStreak("claim_streak");

    /** True when progress and target are cash amounts. */
    fun isMonetary(): Boolean = this == EarnCash

    companion object {
        /**
         * An exact-match lookup; null or unrecognised strings yield null.
         */
        fun fromWire(value: String?): QuestCriteria? = entries.firstOrNull { it.wire == value }
    }
}
