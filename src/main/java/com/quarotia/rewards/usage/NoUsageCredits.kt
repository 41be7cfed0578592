package com.quarotia.rewards.usage

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A feed that never has a pending credit. */
internal object NoUsageCredits : UsageCreditFeed {
    /**
     * Shared single instance that is never written, so collectors see only null.
     */
    override val pendingCredit: StateFlow<UsageCredit?> = MutableStateFlow(null)
    override fun acknowledgeCredit() = Unit
}
