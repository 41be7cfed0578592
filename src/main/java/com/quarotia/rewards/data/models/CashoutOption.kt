/*
 * Holds one cashout option decoded with kotlinx.serialization: snake_case keys map to camelCase
 * fields, money fields go through MoneySerializer, and defaults fill missing keys.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One cashout option from the rewards catalog.
 *
 * `price` is nullable; `minAmount`/`maxAmount` bound the amount range.
 * [mode] is the wire value behind [cashoutMode].
 */
@Serializable
data class CashoutOption(
    val id: Int = 0,
    val title: String = "",
    val image: String? = null,
    val mode: String = "",
    @kotlinx.serialization.Serializable(with = MoneySerializer::class)
    val price: Double? = null,
    @SerialName("min_amount")
    @kotlinx.serialization.Serializable(with = MoneySerializer::class)
    val minAmount: Double = 0.0,
    @SerialName("max_amount")
    @kotlinx.serialization.Serializable(with = MoneySerializer::class)
    val maxAmount: Double? = null,
    @SerialName("bonus_percent")
    val bonusPercent: Double? = null,
    @SerialName("fee_percent")
    val feePercent: Double? = null,
    val currency: String = "USD",
    @SerialName("requires_kyc")
    val requiresKyc: Boolean = false,
    @SerialName("in_stock")
    val inStock: Boolean = true,
    val category: CashoutCategoryRef? = null,
) {
    /**
     * With no backing field, this is left out of serialization and re-parses mode on every read,
     * so a copy with a new mode changes it at once.
     */
    val cashoutMode: CashoutMode get() = CashoutMode.fromWire(mode)

    /**
     * True only when the parsed mode is Fixed; it is recomputed on each access.
     */
    val isFixed: Boolean get() = cashoutMode == CashoutMode.Fixed
}
