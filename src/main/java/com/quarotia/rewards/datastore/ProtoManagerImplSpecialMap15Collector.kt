/*
 * Emits hasThemePreference for each upstream value; T is unchecked, so a null or non-SettingsProto
 * value throws here.
 */
package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.FlowCollector

class ProtoManagerImplSpecialMap15Collector<T>(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(((value) as com.quarotia.rewards.datastore.SettingsProto).hasThemePreference)
    }
}
