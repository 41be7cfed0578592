package com.quarotia.rewards.data.models

/**
 * Payout request lifecycle, with the string value used on the wire for each state.
 */
enum class CashoutStatus(val wire: String) {
    Pending("pending"),
    Approved("approved"),
    Processing("processing"),
    Paid("paid"),
    Rejected("rejected"),
    Cancelled("cancelled");
    
    /**
     * Terminal states are exactly the ones that do not hold funds, so isTerminal and holdsFunds
     * are always opposites.
     */
    val isTerminal: Boolean
        get() = this == Paid || this == Rejected || this == Cancelled
    
    /** Funds are considered "held" once a request is non-terminal. */
    val holdsFunds: Boolean
        get() = this == Pending || this == Approved || this == Processing
    
    companion object {
        /**
         * Matches the exact lowercase wire string; an unknown, differently cased or null value
         * returns null instead of throwing.
         */
        fun fromWire(value: String?): CashoutStatus? = entries.firstOrNull { it.wire == value }
    }
}
