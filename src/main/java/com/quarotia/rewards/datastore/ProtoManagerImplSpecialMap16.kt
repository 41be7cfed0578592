package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.Flow

/**
 * Maps [SettingsProto] to a flow of boolean settings values.
 */
class ProtoManagerImplSpecialMap16(private val upstream: Flow<SettingsProto>) : Flow<Boolean> {
    /**
     * Each collection of this flow collects upstream once; values are mapped one by one, with no
     * buffering or deduplication.
     */
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        upstream.collect(ProtoManagerImplSpecialMap16Collector(collector))
    }
}
