package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that extracts [SettingsProto.locale] from each proto
 * and emits it to the downstream collector.
 */
class LocaleFlowCollector<T>(private val downstream: FlowCollector<String>) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Throws ClassCastException for non-SettingsProto values; every proto emits its locale, even
    // if unchanged.
    val proto = value as SettingsProto
    downstream.emit(proto.locale)
  }
}
