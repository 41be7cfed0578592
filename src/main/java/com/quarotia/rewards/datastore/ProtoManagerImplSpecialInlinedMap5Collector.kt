/*
 * Forwards the isGuest flag of each incoming setting, in arrival order.
 */
package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.FlowCollector

class ProtoManagerImplSpecialInlinedMap5Collector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Although T is generic, a value that is not a SettingsProto throws ClassCastException
        // here.
        val transformedValue = (value as SettingsProto).isGuest
        collector.emit(transformedValue)
    }
}
