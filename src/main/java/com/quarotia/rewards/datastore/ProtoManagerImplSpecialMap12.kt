/*
 * Exposes a SettingsProto flow as a Long flow; each collect call starts its own upstream
 * collection through ProtoManagerImplSpecialMap12Collector.
 */
package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProtoManagerImplSpecialMap12(private val upstream: Flow<SettingsProto>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(ProtoManagerImplSpecialMap12Collector(collector))
    }
}
