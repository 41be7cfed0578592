package com.quarotia.rewards.usage

/**
 * How much one app was used: total foreground time, number of sessions and, if known, when it was
 * first seen.
 */
data class UsageObservation(
    val packageName: String,
    val totalForegroundMs: Long,
    val sessions: Int,
    val firstSeenAtMillis: Long?,
) {
    /**
     * Both counts must be zero; foreground time without sessions, or the reverse, still counts as
     * usage.
     */
    val isEmpty: Boolean get() = totalForegroundMs == 0L && sessions == 0
}
