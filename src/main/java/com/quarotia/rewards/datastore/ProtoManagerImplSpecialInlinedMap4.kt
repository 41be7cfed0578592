/*
 * Presents a SettingsProto flow as a cold Flow<String>: each collect runs the upstream once
 * through a collector that wraps the downstream.
 */
package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProtoManagerImplSpecialInlinedMap4(
    private val upstream: Flow<SettingsProto>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ProtoManagerImplSpecialMap4Collector(
            downstream = collector,
        ))
    }
}
