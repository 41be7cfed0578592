/*
 * Maps a SettingsProto flow to its deviceId strings; each collect call starts a new upstream
 * collection and forwards one String per setting.
 */
package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProtoManagerImplSpecialInlinedMap6(
    private val upstream: Flow<SettingsProto>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ProtoManagerImplSpecialInlinedMap6Collector<SettingsProto>(
            collector = collector,
        ))
    }
}
