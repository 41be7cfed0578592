package com.quarotia.rewards.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Paging block of a list envelope; an absent meta means the list has no further pages. */
@Serializable
data class PageMeta(
    val page: Int = 1,
    @SerialName("per_page") val perPage: Int = 0,
    val total: Int = 0,
    @SerialName("last_page") val lastPage: Int = 1,
    @SerialName("has_more") val hasMore: Boolean = false,
)
