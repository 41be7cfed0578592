/*
 * Exposes a SettingsProto flow as a Long flow by routing each upstream value through a collector
 * wrapping the caller's.
 */
package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProtoManagerImplSpecialMap11(private val upstream: Flow<SettingsProto>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(LastAdShownTimestampFlowCollector(collector))
    }
}
