package com.quarotia.rewards.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [Flow] that maps proto data store values to whether user is logged in.
 */
class IsLoggedInFlow(private val upstream: Flow<SettingsProto>) : Flow<Boolean> {
  /**
   * Each collect call collects upstream again; equal consecutive values are emitted again, not
   * filtered out.
   */
  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(IsLoggedInFlowCollector(collector))
  }
}
