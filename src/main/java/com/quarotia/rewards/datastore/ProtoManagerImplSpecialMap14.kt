/*
 * Exposes a SettingsProto flow as a Boolean flow of isDarkModeEnabled; each collect call starts
 * its own upstream collection.
 */
package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProtoManagerImplSpecialMap14(private val upstream: Flow<SettingsProto>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ProtoManagerImplSpecialMap14Collector(collector))
    }
}
