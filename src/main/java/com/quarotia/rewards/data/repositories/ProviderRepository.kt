/*
 * Fetches providers and opens one by slug through ApiService, with each call run inside apiCall so
 * callers get a Resource.
 */
package com.quarotia.rewards.data.repositories

import com.quarotia.rewards.api.ApiService
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.api.apiCall
import com.quarotia.rewards.data.models.ClickResult
import com.quarotia.rewards.data.models.Provider
import javax.inject.Inject

class ProviderRepository @Inject constructor(
    private val apiService: ApiService
) {

    suspend fun providers(): Resource<List<Provider>> =
        apiCall { apiService.getProviders() }

    /**
     * Callers that leave out placement send "home_wall" with the slug.
     */
    suspend fun open(slug: String, placement: String = "home_wall"): Resource<ClickResult> =
        apiCall { apiService.openProvider(slug, placement) }
}
