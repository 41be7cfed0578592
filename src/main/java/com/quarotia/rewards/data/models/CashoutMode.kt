/*
 * Maps wire strings to a cashout mode, treating null or unmatched strings as Fixed.
 */
package com.quarotia.rewards.data.models

enum class CashoutMode(val wire: String) {
    Fixed("fixed"),
    Range("range");

    companion object {
        fun fromWire(value: String?): CashoutMode =
            entries.firstOrNull { it.wire == value } ?: Fixed
    }
}
