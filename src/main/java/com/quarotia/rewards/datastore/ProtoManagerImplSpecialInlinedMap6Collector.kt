/*
 * Forwards the deviceId of each incoming setting, in arrival order.
 */
package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.FlowCollector

class ProtoManagerImplSpecialInlinedMap6Collector<T>(
    private val collector: FlowCollector<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Although T is generic, a value that is not a SettingsProto throws ClassCastException
        // here.
        val transformedValue = (value as SettingsProto).deviceId
        collector.emit(transformedValue)
    }
}
