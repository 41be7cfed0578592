package com.quarotia.rewards.usage

/** Cash credited for usage reports, and how many offers it came from, summed until acknowledged. */
data class UsageCredit(
    val cash: Double,
    val offers: Int,
)
