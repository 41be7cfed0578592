/*
 * Exposes a SettingsProto flow as a flow of its token strings, one string per settings value.
 */
package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.Flow

/**
 * Maps [SettingsProto] to a flow of tokens.
 */
class ProtoManagerImplSpecialMap2(private val upstream: Flow<SettingsProto>) : Flow<String> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String>) {
        // Each collect call starts its own upstream collection through a new adapter.
        upstream.collect(ProtoManagerImplSpecialMap2Collector(collector))
    }
}
