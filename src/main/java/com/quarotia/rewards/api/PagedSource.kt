package com.quarotia.rewards.api

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Paginated state holder for any list endpoint.
 *
 * Contract:
 *   - [refresh] resets to page 1 and replaces [PagedState.items]
 *   - [loadMore] appends the next page if [PagedState.hasMore]
 *   - [loadMore] is ignored while another fetch holds the mutex; [refresh] waits for it
 *   - an append failure sets [PagedState.appendError]; call [retryAppend] to clear it
 *     before [loadMore] can run again
 *
 * Items are de-duplicated by [key] across the pages loaded since the last refresh.
 */
class PagedSource<T>(
  private val perPage: Int = DEFAULT_PER_PAGE,
  private val key: (T) -> Any,
  private val fetch: suspend (page: Int, perPage: Int) -> Resource<List<T>>,
) {

  private val _state = MutableStateFlow(PagedState<T>())
  val state: StateFlow<PagedState<T>> = _state.asStateFlow()

  private val mutex = Mutex()
  private var nextPage = 1
  private val seen = LinkedHashSet<Any>()

  /** Reset to page 1 and load. isRefreshing=true flags the state as refreshing instead of loading. */
  suspend fun refresh(isRefreshing: Boolean = false) {
    mutex.withLock {
      _state.value = _state.value.copy(
        isLoading = !isRefreshing,
        isRefreshing = isRefreshing,
        error = null,
      )

      when (val result = fetch(1, perPage)) {
        is Resource.Success -> {
          val data = result.data.orEmpty()
          seen.clear()
          // Set.add returns false for a key already present, so this keeps only the first item per
          // key within the page.
          val deduped = data.filter { seen.add(key(it)) }
          nextPage = 2

          // A fresh PagedState drops isLoading, isRefreshing and any appendError from before the
          // refresh.
          _state.value = PagedState(
            items = deduped,
            hasMore = result.meta?.hasMore ?: false,
            total = result.meta?.total ?: deduped.size,
          )
        }
        is Resource.Error -> {
          _state.value = PagedState(
            error = result.code,
            errorMessage = result.message,
            hasMore = false,
          )
        }
        is Resource.Loading -> {}
      }
    }
  }

  /** Append the next page if available. No-op while a fetch is in flight. */
  suspend fun loadMore() {
    // tryLock makes a second loadMore return at once instead of queueing behind the running fetch,
    // so a scroll burst issues one request.
    if (!mutex.tryLock()) return
    try {
      val current = _state.value
      // An unresolved append error blocks further pages until retryAppend clears it, so a failing
      // page is not refetched on every scroll.
      if (!current.hasMore || current.isAppending || current.appendError != null) return

      _state.value = current.copy(isAppending = true)

      when (val result = fetch(nextPage, perPage)) {
        is Resource.Success -> {
          val data = result.data.orEmpty()
          // The same seen set filters against every page since the last refresh, so an item
          // shifted onto a later page by inserts is not shown twice.
          val deduped = data.filter { seen.add(key(it)) }
          // Advances only on Success; after an Error the same page number is fetched again.
          nextPage++
          _state.value = _state.value.copy(
            items = _state.value.items + deduped,
            isAppending = false,
            hasMore = result.meta?.hasMore ?: false,
            total = result.meta?.total ?: _state.value.total,
          )
        }
        is Resource.Error -> {
          _state.value = _state.value.copy(
            isAppending = false,
            appendError = result.code,
          )
        }
        is Resource.Loading -> {
          _state.value = _state.value.copy(isAppending = false)
        }
      }
    } finally {
      mutex.unlock()
    }
  }

  /** Clear an append error so [loadMore] can be attempted again. */
  fun retryAppend() {
    // Not under the mutex; it only edits the state value.
    _state.value = _state.value.copy(appendError = null)
  }

  /** Replace the item with the same key in place. */
  fun replace(item: T) {
    val targetKey = key(item)
    _state.value = _state.value.copy(
      items = _state.value.items.map { if (key(it) == targetKey) item else it },
    )
  }

  /** Remove the item with the same key and decrement the total. */
  fun remove(item: T) {
    val targetKey = key(item)
    // Dropping the key lets the item be appended again if a later page returns it.
    seen.remove(targetKey)
    _state.value = _state.value.copy(
      items = _state.value.items.filterNot { key(it) == targetKey },
      total = (_state.value.total - 1).coerceAtLeast(0),
    )
  }

  private companion object {
    const val DEFAULT_PER_PAGE = 20
  }
}
