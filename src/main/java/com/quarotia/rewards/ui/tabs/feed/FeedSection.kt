/*
 * Turns one feed section into typed items and renders it, wiring each kind of tap to its handler.
 * Offer, banner and view-all taps go straight to the caller; partner taps and quest claims go
 * through OfferFeedViewModel. The decoding extension picks the model type from the section's data
 * source and decodes every raw JSON element with the given Json instance.
 */
package com.quarotia.rewards.ui.tabs.feed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.Banner
import com.quarotia.rewards.data.models.HomeSection
import com.quarotia.rewards.data.models.Offer
import com.quarotia.rewards.data.models.Provider
import com.quarotia.rewards.data.models.Quest
import com.quarotia.rewards.data.models.SectionDataSource
import com.quarotia.rewards.data.models.SectionItems
import com.quarotia.rewards.offerwall.OfferLaunchRequest
import com.quarotia.rewards.ui.common.arcade.LocalArcadeToast
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * One section rail of the feed: its raw items are decoded by the section's data source, then
 * drawn by [HomeSectionBlock]. A partner tap is resolved by the view model; a failure shows the
 * open-failed toast.
 */
@Composable
fun FeedSection(
    section: HomeSection,
    json: Json,
    state: OfferFeedViewState,
    viewModel: OfferFeedViewModel,
    onOpenOffer: (Offer) -> Unit,
    onOpenProvider: (OfferLaunchRequest) -> Unit,
    onBanner: (Banner) -> Unit,
    onViewAll: (HomeSection) -> Unit,
) {
    val toast = LocalArcadeToast.current
    // Resolved here because stringResource cannot be called from the error callback.
    val openFailed = stringResource(R.string.offer_open_failed)
    // Decoded once per section, not on every recomposition.
    val items = remember(section, json) { section.decodeItems(json) }
    // Partner taps pass the slug to openPartner, with onOpenProvider for success and the toast for
    // failure. Quest taps call claimQuest, and claimedQuests is read from the screen state.
    HomeSectionBlock(
        section = section,
        items = items,
        onOfferClick = onOpenOffer,
        onProviderClick = { viewModel.openPartner(it.slug, onOpenProvider) { toast.show(openFailed) } },
        onBannerClick = onBanner,
        onQuestClick = viewModel::claimQuest,
        claimedQuests = state.claimedQuests,
        onViewAll = onViewAll,
    )
}

/** The section's items typed by its data source; an unknown source gives [SectionItems.Unknown]. */
internal fun HomeSection.decodeItems(json: Json): SectionItems = when (sectionDataSource) {
    // These four sources share the offer model. An element that does not fit its model makes
    // decodeFromJsonElement throw, and nothing here catches it.
    SectionDataSource.FeaturedOffers,
    SectionDataSource.OffersByType,
    SectionDataSource.Surveys,
    SectionDataSource.CustomIds,
    -> SectionItems.Offers(items.map { json.decodeFromJsonElement<Offer>(it) })
    SectionDataSource.Providers -> SectionItems.Providers(items.map { json.decodeFromJsonElement<Provider>(it) })
    SectionDataSource.Quests -> SectionItems.Quests(items.map { json.decodeFromJsonElement<Quest>(it) })
    SectionDataSource.Banners -> SectionItems.Banners(items.map { json.decodeFromJsonElement<Banner>(it) })
    // In this case the raw items are not decoded at all.
    null -> SectionItems.Unknown
}
