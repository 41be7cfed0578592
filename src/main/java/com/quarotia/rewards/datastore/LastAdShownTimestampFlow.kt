package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] that maps proto data store values to last ad shown timestamp.
 */
class LastAdShownTimestampFlow(private val upstream: Flow<SettingsProto>) : Flow<Long> {
  /**
   * Every collection restarts upstream, and repeated timestamps reach the collector again, not
   * deduplicated.
   */
  override suspend fun collect(collector: FlowCollector<Long>) {
    upstream.collect(LastAdShownTimestampFlowCollector(collector))
  }
}
