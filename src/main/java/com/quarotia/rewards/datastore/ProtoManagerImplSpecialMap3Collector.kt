package com.quarotia.rewards.datastore

/**
 * Maps [SettingsProto] to a flow of refresh tokens.
 */
class ProtoManagerImplSpecialMap3Collector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<String>,
) : kotlinx.coroutines.flow.FlowCollector<T> {
    /**
     * Unchecked cast from T; a non-SettingsProto value throws ClassCastException instead of being
     * skipped.
     */
    override suspend fun emit(value: T) {
        downstream.emit((value as SettingsProto).refreshToken)
    }
}
