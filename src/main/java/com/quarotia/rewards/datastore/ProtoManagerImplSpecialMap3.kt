package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.Flow

/**
 * Maps [SettingsProto] to a flow of refresh tokens.
 */
class ProtoManagerImplSpecialMap3(private val upstream: Flow<SettingsProto>) : Flow<String> {
    /**
     * A new wrapping collector is made per collect call, so no state is shared between collectors.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String>) {
        upstream.collect(ProtoManagerImplSpecialMap3Collector(collector))
    }
}
