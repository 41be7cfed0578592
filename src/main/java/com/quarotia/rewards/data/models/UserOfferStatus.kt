/*
 * States of a started offer and their wire strings.
 */
package com.quarotia.rewards.data.models

enum class UserOfferStatus(val wire: String) {
    InProgress("in_progress"),
    Completed("completed"),
    Rejected("rejected"),
    Expired("expired");

    fun isSuccess(): Boolean = this == Completed

    /**
     * Every state except InProgress is final: Completed, Rejected and Expired all return true.
     */
    fun isTerminal(): Boolean = this != InProgress

    companion object {
        /**
         * Null or unknown strings map to null.
         */
        fun fromWire(value: String?): UserOfferStatus? = entries.firstOrNull { it.wire == value }
    }
}
