package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Usage report for a single app package.
 */
@Serializable
data class UsageReportRequest(
    @SerialName("package_name") val packageName: String,
    @SerialName("total_foreground_ms") val totalForegroundMs: Long,
    val sessions: Int,
    @SerialName("first_seen_at") val firstSeenAt: String? = null,
)
