package com.quarotia.rewards.ui.tabs.feed

import androidx.annotation.StringRes
import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.HomeScreen
import com.quarotia.rewards.data.models.OfferSort
import com.quarotia.rewards.data.models.OfferType

// lets one screen drive apps, games, and surveys through one code path.
enum class FeedKind(
    // title of the tab
    @StringRes val titleRes: Int,
    // names the home surface that owns a kind
    val homeScreen: HomeScreen,
    // splits offers by store type, and stays null for surveys
    val offerType: OfferType?,
    // picks the sort options this kind offers
    val sorts: List<OfferSort>,
    // title shown when the feed has no offers
    @StringRes val emptyTitleRes: Int,
) {
    /**
     * Apps and Games share the offer sort list and differ only in title, home surface, store type
     * and empty text.
     */
    Apps(R.string.tab_apps, HomeScreen.Earn, OfferType.App, OfferSort.offerSorts, R.string.feed_empty_apps),
    Games(R.string.tab_games, HomeScreen.Games, OfferType.Game, OfferSort.offerSorts, R.string.feed_empty_games),
    /**
     * Surveys is the only kind with no store type and its own sort list, which is why isSurveys
     * can stand in for a null offerType check.
     */
    Surveys(R.string.tab_surveys, HomeScreen.Surveys, null, OfferSort.surveySorts, R.string.feed_empty_surveys);

    // true for the survey feed
    val isSurveys: Boolean get() = this == Surveys
}
