package com.quarotia.rewards.data.models

/** How a section is laid out, keyed by its [wire] value. */
enum class SectionLayout(val wire: String) {
    Carousel("carousel"),
    Grid("grid"),
    List("list"),
    Banner("banner"),
    Partners("partners"),
    Hero("hero");

    /**
     * Matching is exact and case-sensitive, and a null value also yields List, so this never
     * returns null.
     */
    companion object {
        /** Unknown values fall back to [List]. */
        fun fromWire(value: String?): SectionLayout =
            entries.firstOrNull { it.wire == value } ?: List
    }
}
