/*
 * Referral states on the wire; fromWire gives null for null or any other string.
 */
package com.quarotia.rewards.data.models

enum class ReferralStatus(val wire: String) {
    Pending("pending"),
    Qualified("qualified");

    companion object {
        fun fromWire(value: String?): ReferralStatus? = entries.firstOrNull { it.wire == value }
    }
}
