package com.quarotia.rewards.ui.engagement

import com.quarotia.rewards.api.ApiErrorCode
import com.quarotia.rewards.data.models.Quest

/** Screen state for the quests list. */
data class QuestsViewState(
    val quests: List<Quest> = emptyList(),
    val isLoading: Boolean = false,
    val error: ApiErrorCode? = null,
)
