/*
 * Pairs app config with update state, each built from its defaults when absent from JSON.
 */
package com.quarotia.rewards.data.models

import kotlinx.serialization.Serializable

@Serializable
data class ConfigResponse(
    val config: AppConfig = AppConfig(),
    val update: UpdateState = UpdateState(),
)
