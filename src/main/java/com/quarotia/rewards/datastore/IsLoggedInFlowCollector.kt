package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that extracts [SettingsProto.isLoggedIn] from each proto
 * and emits it to the downstream collector.
 */
class IsLoggedInFlowCollector<T>(private val downstream: FlowCollector<Boolean>) :
  FlowCollector<T> {
  override suspend fun emit(value: T) {
    // The cast throws ClassCastException if upstream emits anything other than a SettingsProto.
    val proto = value as SettingsProto
    downstream.emit(proto.isLoggedIn)
  }
}
