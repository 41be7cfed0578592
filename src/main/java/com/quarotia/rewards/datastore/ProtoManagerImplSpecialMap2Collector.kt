package com.quarotia.rewards.datastore

/**
 * Maps [SettingsProto] to a flow of tokens.
 */
class ProtoManagerImplSpecialMap2Collector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<String>,
) : kotlinx.coroutines.flow.FlowCollector<T> {
    /**
     * Forwards the token field as is; an unset token is passed downstream without filtering.
     */
    override suspend fun emit(value: T) {
        downstream.emit((value as SettingsProto).token)
    }
}
