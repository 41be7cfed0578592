package com.quarotia.rewards.data.repositories

import com.quarotia.rewards.api.ApiService
import com.quarotia.rewards.api.PagedSource
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.api.apiCall
import com.quarotia.rewards.data.models.ClickResult
import com.quarotia.rewards.data.models.Offer
import com.quarotia.rewards.data.models.OfferDetail
import com.quarotia.rewards.data.models.OfferSort
import com.quarotia.rewards.data.models.OfferTroubleshoot
import com.quarotia.rewards.data.models.OfferType
import com.quarotia.rewards.data.models.UserOffer
import com.quarotia.rewards.data.models.UserOfferStatus
import javax.inject.Inject

/**
 * Offers, surveys and the user's own offers.
 *
 * Feeds return [PagedSource]s keyed by id; one-shots return a [Resource].
 */
class OfferRepository @Inject constructor(private val apiService: ApiService) {
    /** The browsable offer wall. */
    fun offerFeed(
        type: OfferType? = null,
        category: String? = null,
        provider: String? = null,
        featured: Boolean? = null,
        search: String? = null,
        sort: OfferSort? = null,
    ): PagedSource<Offer> = PagedSource(key = { it.id }) { page, perPage ->
        apiCall {
            // Nullable filters pass through as null, and enum filters are sent as their wire
            // value, so an unset type or sort becomes null and the server is left to apply its own
            // default. The call runs inside the paging lambda, so every page fetch reuses the
            // filters captured when the feed was built; changing a filter means building a new
            // feed. Items are keyed by id, so an offer that shows up on two pages is matched to a
            // single key.
            apiService.getOffers(
                type = type?.wire,
                category = category,
                provider = provider,
                featured = featured,
                search = search,
                sort = sort?.wire,
                page = page,
                perPage = perPage,
            )
        }
    }

    /** Surveys, optionally sorted. */
    fun surveyFeed(sort: OfferSort? = null): PagedSource<Offer> =
        PagedSource(key = { it.id }) { page, perPage ->
            apiCall { apiService.getSurveys(sort?.wire, page, perPage) }
        }

    /** The user's own offers, optionally filtered by status. */
    fun myOffers(status: UserOfferStatus? = null): PagedSource<UserOffer> =
        PagedSource(key = { it.id }) { page, perPage ->
            apiCall { apiService.getMyOffers(status?.wire, page, perPage) }
        }

    /** Full detail for one offer. */
    suspend fun offer(id: Int): Resource<OfferDetail> = apiCall { apiService.getOffer(id) }

    /** Registers a click on an offer and returns the server's [ClickResult]. */
    suspend fun click(offerId: Int): Resource<ClickResult> =
        apiCall { apiService.clickOffer(offerId) }

    /** Troubleshooting info for an offer. */
    suspend fun troubleshoot(offerId: Int): Resource<OfferTroubleshoot> =
        apiCall { apiService.troubleshootOffer(offerId) }

}
