/*
 * Gives each kind of section content its own sealed case, so callers can branch exhaustively with
 * when, and isEmpty answers emptiness the same way for every case.
 */
package com.quarotia.rewards.data.models

/** Items of a section, one case per kind of content. */
sealed interface SectionItems {
    data class Offers(val value: List<Offer>) : SectionItems
    data class Providers(val value: List<Provider>) : SectionItems
    data class Quests(val value: List<Quest>) : SectionItems
    data class Banners(val value: List<Banner>) : SectionItems
    data object Unknown : SectionItems

    val isEmpty: Boolean
        get() = when (this) {
            is Offers -> value.isEmpty()
            is Providers -> value.isEmpty()
            is Quests -> value.isEmpty()
            is Banners -> value.isEmpty()
            // Unknown carries no list, so it always counts as empty.
            Unknown -> true
        }
}
