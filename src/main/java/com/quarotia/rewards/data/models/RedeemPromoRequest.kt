/*
 * Request body whose only field, code, holds the promo code.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RedeemPromoRequest(val code: String)
