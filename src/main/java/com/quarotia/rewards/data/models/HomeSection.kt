package com.quarotia.rewards.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * One section of the home screen.
 *
 * [items] is the `items` array kept as raw JSON elements, exactly as received.
 */
@Serializable
data class HomeSection(
    val key: String = "",
    val title: String = "",
    val subtitle: String? = null,
    val icon: String? = null,
    val layout: String = "",
    @SerialName("data_source") val dataSource: String = "",
    @SerialName("show_view_all") val showViewAll: Boolean = false,
    @SerialName("view_all_filters") val viewAllFilters: Map<String, JsonElement>? = null,
    val items: List<JsonElement> = emptyList(),
) {
    /** Parsed `layout`. */
    val sectionLayout: SectionLayout get() = SectionLayout.fromWire(layout)

    /** Parsed `data_source`. */
    val sectionDataSource: SectionDataSource? get() = SectionDataSource.fromWire(dataSource)
}
