/*
 * Tests PagedSource with in-memory page lambdas that record every page number the source asks for.
 */
package com.quarotia.rewards.api

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class PagedSourceTest {
    @Test
    fun pagesDeduplicateAndStopAtTheEnd() = runBlocking {
        // Page 2 repeats item 2, and with key = { it } the duplicate is dropped, leaving 1, 2, 3.
        // hasMore is true only for page 1, so the third loadMore makes no request.
        val pages = mapOf(1 to listOf(1, 2), 2 to listOf(2, 3))
        val requested = mutableListOf<Int>()
        val source = PagedSource<Int>(perPage = 2, key = { it }) { page, perPage ->
            requested += page
            Resource.Success(pages.getValue(page), PageMeta(page = page, perPage = perPage, total = 3, hasMore = page < 2))
        }
        source.refresh()
        source.loadMore()
        source.loadMore()
        assertEquals(listOf(1, 2, 3), source.state.value.items)
        assertFalse(source.state.value.hasMore)
        assertEquals(listOf(1, 2), requested)
    }

    @Test
    fun aFailedRefreshLoadsNoFurtherPageUntilTheNextRefresh() = runBlocking {
        var failing = false
        val requested = mutableListOf<Int>()
        val source = PagedSource<Int>(perPage = 1, key = { it }) { page, perPage ->
            requested += page
            if (failing) Resource.Error("offline")
            else Resource.Success(listOf(page), PageMeta(page = page, perPage = perPage, total = 9, hasMore = true))
        }
        // refresh loads page 1 and loadMore loads page 2. The failed refresh asks for page 1 again
        // and clears the items. The following loadMore requests nothing, which the requested list
        // of 1, 2, 1 shows.
        source.refresh()
        source.loadMore()
        failing = true
        source.refresh()
        failing = false
        source.loadMore()
        assertEquals(listOf(1, 2, 1), requested)
        assertEquals(emptyList<Int>(), source.state.value.items)
    }
}
