/*
 * Kinds of wallet ledger entries, each mapped to the exact string used on the wire.
 */
package com.quarotia.rewards.data.models

enum class LedgerType(val wire: String) {
    OfferConversion("offer_conversion"),
    SignupBonus("signup_bonus"),
    Referral("referral"),
    Quest("quest"),
    Streak("streak"),
    LevelUp("level_up"),
    PromoCode("promo_code"),
    RewardedAd("rewarded_ad"),
    Cashout("cashout"),
    CashoutRefund("cashout_refund"),
    Reversal("reversal"),
    AdminAdjustment("admin_adjustment");

    companion object {
        /**
         * A linear search for an exact match; null input or an unlisted value such as "bonus"
         * returns null instead of throwing.
         */
        fun fromWire(value: String?): LedgerType? = entries.firstOrNull { it.wire == value }
    }
}
