package com.quarotia.rewards.data.models

/**
 * Withdrawal method. [wire] is the serialised value of each method.
 */
enum class WithdrawType(val wire: String) {
    /**
     * The wire strings, not the enum names, are what get matched.
     */
    Cash("cash"),
    BankTransfer("bank_transfer"),
    GiftCard("gift_card"),
    Crypto("crypto"),
    Prepaid("prepaid"),
    Skins("skins"),
    ;

    companion object {
        /**
         * Returns null for a null or unrecognised value instead of throwing, so callers must
         * handle a missing method.
         */
        fun fromWire(value: String?): WithdrawType? =
            entries.find { it.wire == value }
    }
}
