package com.quarotia.rewards.data.models

/** Where a section's items come from, keyed by its [wire] value. */
enum class SectionDataSource(val wire: String) {
    /**
     * Wire values must stay unique, because fromWire returns the first match and a duplicate would
     * hide later entries.
     */
    FeaturedOffers("featured_offers"),
    OffersByType("offers_by_type"),
    Surveys("surveys"),
    Providers("providers"),
    Quests("quests"),
    Banners("banners"),
    CustomIds("custom_ids");

    companion object {
        /** Returns null when [value] matches no known source. */
        fun fromWire(value: String?): SectionDataSource? =
            entries.firstOrNull { it.wire == value }
    }
}
