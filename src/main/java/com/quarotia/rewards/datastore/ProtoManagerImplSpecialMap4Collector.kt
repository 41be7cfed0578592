package com.quarotia.rewards.datastore

/**
 * Maps [SettingsProto] to a flow of pending relink guest tokens.
 */
class ProtoManagerImplSpecialMap4Collector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<String>,
) : kotlinx.coroutines.flow.FlowCollector<T> {
    /**
     * Emits the field on every update, even when the pending relink guest token did not change.
     */
    override suspend fun emit(value: T) {
        downstream.emit((value as SettingsProto).pendingRelinkGuestToken)
    }
}
