/*
 * Maps each offer sort to the string resource that labels it; the when has no else branch, so any
 * new sort needs its own branch here.
 */
@file:JvmName("FeedKindKt")

package com.quarotia.rewards.ui.tabs.feed

import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.OfferSort

// string resource naming each sort
fun OfferSort.labelRes(): Int =
    when (this) {
        OfferSort.Payout -> R.string.sort_payout
        OfferSort.New -> R.string.sort_new
        OfferSort.Popular -> R.string.sort_popular
        OfferSort.Quick -> R.string.sort_quick
        OfferSort.Rating -> R.string.sort_rating
    }
