package com.quarotia.rewards.data.models

import kotlinx.serialization.Serializable

/**
 * Result of a usage report: whether it was accepted, the rejection reason
 * if any, and the credited amount.
 */
@Serializable
data class UsageReportResult(
    val accepted: Boolean = false,
    val reason: String? = null,
    @Serializable(with = MoneySerializer::class)
    val credited: Double = 0.0,
) {
    /** True when the report was rejected for a reason that can be retried. */
    val isRetryable: Boolean
        get() = !accepted && reason in RETRYABLE_REASONS

    /**
     * Internal, not private: the serialization runtime looks the serializer up through this
     * companion, and a private one makes every usage report fail to decode.
     */
    internal companion object {
        /**
         * A null reason is never in this set, so a rejection without a reason is not retryable.
         */
        val RETRYABLE_REASONS = setOf(
            "insufficient_foreground_time", "insufficient_sessions",
        )
    }
}
