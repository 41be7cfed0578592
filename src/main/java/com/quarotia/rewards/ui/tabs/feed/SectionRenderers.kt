/*
 * Draws the home feed's sections in Compose. HomeSectionBlock takes a section and its typed
 * payload, draws an optional header, then picks a shelf composable based on the payload type.
 * Offer shelves choose one of four shapes from the section's layout: a column of hero cards, a
 * horizontal carousel, a three-column grid, or full-width rows. Providers use the same chunked
 * three-column grid, banners stack as cards, and quests render as rows that prefer a locally
 * claimed copy. Click callbacks pass down unchanged to each tile, so the caller owns every action;
 * SurveyGrid is public and reuses the grid pattern outside the section block.
 */
package com.quarotia.rewards.ui.tabs.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quarotia.rewards.data.models.Banner
import com.quarotia.rewards.data.models.HomeSection
import com.quarotia.rewards.data.models.Offer
import com.quarotia.rewards.data.models.Provider
import com.quarotia.rewards.data.models.Quest
import com.quarotia.rewards.data.models.SectionItems
import com.quarotia.rewards.data.models.SectionLayout
import com.quarotia.rewards.ui.common.arcade.ArcadeCard
import com.quarotia.rewards.ui.common.arcade.ArcadeSectionHeader
import com.quarotia.rewards.ui.engagement.QuestRow
import com.quarotia.rewards.ui.offers.OfferGridTile
import com.quarotia.rewards.ui.offers.OfferHeroCard
import com.quarotia.rewards.ui.offers.OfferListRow
import com.quarotia.rewards.ui.offers.PartnerTile
import com.quarotia.rewards.ui.offers.SurveyTile
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.util.parseColorOrNull

/**
 * Renders one [HomeSection] block for the feed: an optional header followed by the shelf
 * matching the typed payload [SectionItems]. Offer shelves additionally switch on the
 * section's [SectionLayout].
 */
@Composable
fun HomeSectionBlock(
    section: HomeSection,
    items: SectionItems,
    onOfferClick: (Offer) -> Unit,
    onProviderClick: (Provider) -> Unit,
    onBannerClick: (Banner) -> Unit,
    onQuestClick: (Quest) -> Unit,
    claimedQuests: Map<Int, Quest> = emptyMap(),
    onViewAll: ((HomeSection) -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // An empty payload returns before the Column is emitted, so an empty section adds no header
    // and no spacing to the feed.
    if (items.isEmpty) return
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // Banner sections carry no header.
        if (section.sectionLayout != SectionLayout.Banner && section.title.isNotBlank()) {
            // The header is skipped for Banner layouts and for blank titles.
            ArcadeSectionHeader(
                title = section.title,
                subtitle = section.subtitle,
                icon = section.icon,
                onSeeAll = if (section.showViewAll && onViewAll != null) {
                    { onViewAll(section) }
                } else {
                    // The see-all action exists only when the section sets showViewAll and the
                    // caller passed onViewAll. If onViewAll is null, onSeeAll is null even when
                    // showViewAll is true.
                    null
                },
            )
        }

        // Each payload type maps to exactly one shelf. Unknown draws nothing below the header.
        when (items) {
            is SectionItems.Offers -> OfferShelf(section, items.value, onOfferClick)
            is SectionItems.Providers -> PartnerShelf(items.value, onProviderClick)
            is SectionItems.Banners -> BannerShelf(items.value, onBannerClick)
            is SectionItems.Quests -> QuestShelf(items.value, claimedQuests, onQuestClick)
            SectionItems.Unknown -> Unit
        }
    }
}

/**
 * One column count is shared by the offer, survey and partner grids, including how many spacers
 * pad the last row, so changing it changes all three.
 */
private const val GRID_COLUMNS = 3
/**
 * On a 400dp-wide screen each carousel card is 400 × 0.82 = 328dp wide, so part of the next card
 * can show at the edge.
 */
private const val CAROUSEL_CARD_WIDTH_FRACTION = 0.82f

@Composable
private fun OfferShelf(
    section: HomeSection,
    offers: List<Offer>,
    onOfferClick: (Offer) -> Unit,
) {
    // Only offer payloads read sectionLayout. The other shelves ignore it.
    when (section.sectionLayout) {
        SectionLayout.Hero -> {
            Column(
                modifier = Modifier.padding(horizontal = ArcadeSpace.gutter),
                verticalArrangement = Arrangement.spacedBy(ArcadeSpace.lg),
            ) {
                // This is a plain forEach inside a Column, not a lazy list, so every hero card is
                // composed at once however many offers arrive.
                offers.forEach { offer -> OfferHeroCard(offer, onClick = { onOfferClick(offer) }) }
            }
        }

        SectionLayout.Carousel -> {
            // Width comes from the current configuration's screen width, so cards resize when the
            // configuration changes (for example, on rotation).
            val carouselWidth = LocalConfiguration.current.screenWidthDp.dp * CAROUSEL_CARD_WIDTH_FRACTION
            LazyRow(
                contentPadding = PaddingValues(horizontal = ArcadeSpace.gutter),
                horizontalArrangement = Arrangement.spacedBy(ArcadeSpace.md),
            ) {
                // Keying by offer id keeps each item's state attached to its offer when the list
                // changes. Ids must be unique within a section, because LazyRow rejects duplicate
                // keys.
                items(offers, key = { it.id }) { offer ->
                    OfferHeroCard(
                        offer = offer,
                        onClick = { onOfferClick(offer) },
                        modifier = Modifier.width(carouselWidth),
                    )
                }
            }
        }

        SectionLayout.Grid -> {
            OfferGrid(offers, onOfferClick)
        }

        SectionLayout.Partners, SectionLayout.Banner, SectionLayout.List -> {
            // Full-width rows; partner and banner layouts render as list rows too.
            Column(
                modifier = Modifier.padding(horizontal = ArcadeSpace.gutter),
                verticalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
            ) {
                offers.forEach { offer -> OfferListRow(offer, onClick = { onOfferClick(offer) }) }
            }
        }
    }
}

/** 3-column offer grid; the last row is padded with empty cells to hold column width. */
@Composable
private fun OfferGrid(offers: List<Offer>, onOfferClick: (Offer) -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = ArcadeSpace.gutter),
        verticalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
    ) {
        // chunked splits the offers into rows of up to three. For example, 7 offers become rows of
        // 3, 3 and 1.
        offers.chunked(GRID_COLUMNS).forEach { rowOffers ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
            ) {
                rowOffers.forEach { offer ->
                    OfferGridTile(
                        offer = offer,
                        onClick = { onOfferClick(offer) },
                        modifier = Modifier.weight(1f),
                    )
                }
                // A short last row gets one weighted Spacer per missing tile. A row with 1 offer
                // gets 2 spacers, so the tile keeps a third of the width instead of stretching
                // across the row.
                repeat(GRID_COLUMNS - rowOffers.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/** 3-column survey grid laid out like [OfferGrid]. */
@Composable
fun SurveyGrid(
    surveys: List<Offer>,
    onClick: (Offer) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied before the gutter padding, so any size or offset it sets
    // wraps the padded grid.
    Column(
        modifier = modifier.padding(horizontal = ArcadeSpace.gutter),
        verticalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
    ) {
        surveys.chunked(GRID_COLUMNS).forEach { rowSurveys ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
            ) {
                rowSurveys.forEach { survey ->
                    SurveyTile(
                        offer = survey,
                        onClick = { onClick(survey) },
                        modifier = Modifier.weight(1f),
                    )
                }
                // This pads the last row exactly as in OfferGrid, so survey tiles keep one-third
                // width.
                repeat(GRID_COLUMNS - rowSurveys.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

@Composable
private fun PartnerShelf(
    providers: List<Provider>,
    onProviderClick: (Provider) -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = ArcadeSpace.gutter),
        verticalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
    ) {
        // Providers use the same three-column chunking and padding as the offer grid, whatever the
        // section's layout.
        providers.chunked(GRID_COLUMNS).forEach { rowProviders ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
            ) {
                rowProviders.forEach { provider ->
                    PartnerTile(
                        provider = provider,
                        onClick = { onProviderClick(provider) },
                        modifier = Modifier.weight(1f),
                    )
                }
                repeat(GRID_COLUMNS - rowProviders.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

@Composable
private fun BannerShelf(
    banners: List<Banner>,
    onBannerClick: (Banner) -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = ArcadeSpace.gutter),
        verticalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
    ) {
        // Banners are stacked in payload order, each as a full-width card with its own click
        // callback.
        banners.forEach { banner -> BannerCard(banner, onClick = { onBannerClick(banner) }) }
    }
}

/** Banner card: the image when present, otherwise title and subtitle over the background color. */
@Composable
private fun BannerCard(banner: Banner, onClick: () -> Unit) {
    val palette = ArcadeTheme.colors
    // If parseColorOrNull returns null for the banner's color string, the theme's surfaceAlt color
    // is used instead.
    val fill = parseColorOrNull(banner.backgroundColor) ?: palette.surfaceAlt
    ArcadeCard(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(0.dp),
        clipContent = true,
    ) {
        // The 21:9 ratio sets the height from the width. A 360dp-wide card is about 154dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(BANNER_ASPECT),
        ) {
            // The fill is drawn first and sits beneath the image, so it shows through any
            // transparent parts of the image.
            Box(modifier = Modifier.fillMaxSize().background(fill))
            // A null or blank image URL switches the card to the text layout, with title and
            // subtitle over the fill.
            if (!banner.image.isNullOrBlank()) {
                AsyncImage(
                    model = banner.image,
                    contentDescription = banner.title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            } else {
                Column(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(ArcadeSpace.lg),
                ) {
                    // The title is capped at two lines and ellipsized, so long titles cannot push
                    // past the fixed banner height.
                    Text(
                        text = banner.title,
                        style = ArcadeType.heading,
                        color = palette.ink,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // The subtitle and its 2dp gap are added only when the subtitle is non-blank.
                    // Otherwise the title stands alone.
                    if (!banner.subtitle.isNullOrBlank()) {
                        Spacer(Modifier.height(2.dp))
                        Text(
                            text = banner.subtitle,
                            style = ArcadeType.caption.copy(fontSize = 12.sp),
                            color = palette.inkMuted,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun QuestShelf(
    quests: List<Quest>,
    claimedQuests: Map<Int, Quest>,
    onQuestClick: (Quest) -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = ArcadeSpace.gutter),
        verticalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
    ) {
        // claimedQuests is keyed by quest id. A quest with no entry falls back to the feed's own
        // copy.
        quests.forEach { quest ->
            // Prefer the locally claimed copy of a quest over the feed's version.
            val effectiveQuest = claimedQuests[quest.id] ?: quest
            // onClaim receives effectiveQuest, so the caller gets the claimed copy when one exists
            // rather than the stale feed version.
            QuestRow(quest = effectiveQuest, onClaim = { onQuestClick(effectiveQuest) })
        }
    }
}

/**
 * BannerCard uses this width-to-height ratio to fix each banner's height.
 */
private const val BANNER_ASPECT = 21f / 9f
