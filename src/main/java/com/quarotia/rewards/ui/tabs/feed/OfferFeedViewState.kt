package com.quarotia.rewards.ui.tabs.feed

import com.quarotia.rewards.api.ApiErrorCode
import com.quarotia.rewards.data.models.HomeHeader
import com.quarotia.rewards.data.models.HomeSection
import com.quarotia.rewards.data.models.OfferSort
import com.quarotia.rewards.data.models.Quest

// bundles the feed's state into one value the UI renders.
data class OfferFeedViewState(
    val header: HomeHeader? = null,
    // claimed quests keyed by id
    val claimedQuests: Map<Int, Quest> = emptyMap(),
    // sections for the feed to render
    val sections: List<HomeSection> = emptyList(),
    // true while the sections are loading
    val loading: Boolean = false,
    // error from the last sections request, if any
    val error: ApiErrorCode? = null,
    // true once a sections request has finished
    val loaded: Boolean = false,
    val sort: OfferSort? = null,
)
