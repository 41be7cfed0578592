/*
 * Exposes a SettingsProto flow as a Boolean flow of isNotificationsEnabled; each collect call
 * starts its own upstream collection.
 */
package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProtoManagerImplSpecialMap13(private val upstream: Flow<SettingsProto>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ProtoManagerImplSpecialMap13Collector(collector))
    }
}
