package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.Flow

/**
 * Maps [SettingsProto] to a flow of onboarding-completed flags.
 */
class ProtoManagerImplSpecialMap17(private val upstream: Flow<SettingsProto>) : Flow<Boolean> {
    /**
     * Collection is cold: every collector triggers a fresh upstream collection through a new
     * per-call collector.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        upstream.collect(ProtoManagerImplSpecialMap17Collector(collector))
    }
}
