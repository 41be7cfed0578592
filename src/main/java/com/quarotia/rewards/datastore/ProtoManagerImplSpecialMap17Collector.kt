package com.quarotia.rewards.datastore

/**
 * Maps [SettingsProto] to a flow of onboarding-completed flags.
 */
class ProtoManagerImplSpecialMap17Collector<T>(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>,
) : kotlinx.coroutines.flow.FlowCollector<T> {
    /**
     * Unchecked cast: a value that is not a SettingsProto throws ClassCastException at emit time.
     */
    override suspend fun emit(value: T) {
        downstream.emit((value as SettingsProto).onboardingCompleted)
    }
}
