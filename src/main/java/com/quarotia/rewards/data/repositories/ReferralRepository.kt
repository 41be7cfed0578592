/*
 * Loads the referral summary in one call and the referred-friends list page by page, both through
 * ApiService and wrapped by apiCall into a Resource.
 */
package com.quarotia.rewards.data.repositories

import com.quarotia.rewards.api.ApiService
import com.quarotia.rewards.api.PagedSource
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.api.apiCall
import com.quarotia.rewards.data.models.ReferralSummary
import com.quarotia.rewards.data.models.ReferredFriend
import javax.inject.Inject

class ReferralRepository @Inject constructor(private val apiService: ApiService) {

    suspend fun summary(): Resource<ReferralSummary> =
        apiCall { apiService.getReferral() }

    /**
     * Every call builds a new PagedSource, and the page and perPage it supplies go unchanged to
     * getReferredFriends.
     */
    fun friends(): PagedSource<ReferredFriend> = PagedSource(25, { it.id }) { page, perPage ->
        apiCall { apiService.getReferredFriends(page, perPage) }
    }
}
