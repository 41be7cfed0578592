package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that extracts [SettingsProto.lastAdShownTimestamp] from each proto
 * and emits it to the downstream collector.
 */
class LastAdShownTimestampFlowCollector<T>(
  private val downstream: FlowCollector<Long>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // A non-SettingsProto value fails this cast; the timestamp is emitted as stored, with no
    // conversion.
    val proto = value as SettingsProto
    downstream.emit(proto.lastAdShownTimestamp)
  }
}
