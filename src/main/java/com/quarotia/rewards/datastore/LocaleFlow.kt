package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] adapter that maps proto data store to locale.
 */
class LocaleFlow(private val upstream: Flow<SettingsProto>) : Flow<String> {
  /**
   * Nothing is shared between collectors: every collect call subscribes to upstream again.
   */
  override suspend fun collect(collector: FlowCollector<String>) {
    upstream.collect(LocaleFlowCollector(collector))
  }
}
