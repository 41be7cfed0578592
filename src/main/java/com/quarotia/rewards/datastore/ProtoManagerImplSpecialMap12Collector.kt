/*
 * Forwards the lastUnityAdShownTimestamp of each emitted value downstream; every value must be a
 * SettingsProto, or the cast throws.
 */
package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.FlowCollector

class ProtoManagerImplSpecialMap12Collector<T>(private val downstream: FlowCollector<Long>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(((value) as com.quarotia.rewards.datastore.SettingsProto).lastUnityAdShownTimestamp)
    }
}
