package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.Flow

/**
 * Maps [SettingsProto] to a flow of cached-config-JSON strings.
 */
class ProtoManagerImplSpecialMap18(private val upstream: Flow<SettingsProto>) : Flow<String> {
    /**
     * Repeated upstream values are forwarded unchanged, so identical cached-config strings can
     * emit twice in a row.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String>) {
        upstream.collect(ProtoManagerImplSpecialMap18Collector(collector))
    }
}
