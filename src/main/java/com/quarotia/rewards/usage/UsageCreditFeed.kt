package com.quarotia.rewards.usage

import kotlinx.coroutines.flow.StateFlow

/**
 * Credit the usage pipeline has gained and that has not been acknowledged yet.
 */
interface UsageCreditFeed {

    /** Null once there is nothing left to acknowledge. */
    val pendingCredit: StateFlow<UsageCredit?>

    /** Clears the pending credit. */
    fun acknowledgeCredit()
}
