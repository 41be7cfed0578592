package com.quarotia.rewards.data.models

/** Sort options with their wire values and ordered sort lists. */
enum class OfferSort(val wire: String) {
    /**
     * Wire values are sent as-is, so renaming one changes what fromWire accepts.
     */
    Payout("payout"),
    New("new"),
    Popular("popular"),
    Quick("quick"),
    Rating("rating");

    companion object {
        /** Ordered sorts for the offer wall. */
        val offerSorts: List<OfferSort> = listOf(Payout, New, Popular, Quick, Rating)

        /** Ordered sorts for the survey wall (payout first). */
        val surveySorts: List<OfferSort> = listOf(Payout, Quick, Rating, New)

        /**
         * Returns null for a null or unknown wire string instead of throwing, so callers must
         * supply their own fallback sort.
         */
        fun fromWire(value: String?): OfferSort? = entries.find { it.wire == value }
    }
}
