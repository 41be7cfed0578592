/*
 * Immutable snapshot of a paged list, which PagedSource replaces by copy on each change and
 * publishes through its StateFlow.
 */
package com.quarotia.rewards.api

/**
 * hasMore starts true, so loadMore can fetch page 1 before any refresh.
 */
data class PagedState<T>(
  val items: List<T> = emptyList(),
  val isLoading: Boolean = false,
  val isRefreshing: Boolean = false,
  val isAppending: Boolean = false,
  val hasMore: Boolean = true,
  val total: Int = 0,
  val error: ApiErrorCode? = null,
  val errorMessage: String? = null,
  val appendError: ApiErrorCode? = null,
) {
  /**
   * Only a finished load with no items and no error counts as empty; refreshing and appending are
   * not checked.
   */
  val isEmpty: Boolean get() = items.isEmpty() && !isLoading && error == null
}
