/*
 * Maps a SettingsProto flow to its isGuest flags; each collect call starts a new upstream
 * collection and forwards one Boolean per setting.
 */
package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProtoManagerImplSpecialInlinedMap5(
    private val upstream: Flow<SettingsProto>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ProtoManagerImplSpecialInlinedMap5Collector<SettingsProto>(
            collector = collector,
        ))
    }
}
