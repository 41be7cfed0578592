package com.quarotia.rewards.datastore

/**
 * Maps [SettingsProto] to a flow of cached-config-JSON strings.
 */
class ProtoManagerImplSpecialMap18Collector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<String>,
) : kotlinx.coroutines.flow.FlowCollector<T> {
    /**
     * The cast to SettingsProto fails with ClassCastException if upstream emits any other type.
     */
    override suspend fun emit(value: T) {
        downstream.emit((value as SettingsProto).cachedConfigJson)
    }
}
