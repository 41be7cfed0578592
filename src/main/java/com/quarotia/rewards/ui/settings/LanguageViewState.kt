/*
 * Immutable language-screen snapshot; it starts loading, with no list and no selected code.
 */
package com.quarotia.rewards.ui.settings

import com.quarotia.rewards.data.models.Language

data class LanguageViewState(
    val languages: List<Language> = emptyList(),
    val selectedCode: String? = null,
    val isLoading: Boolean = true
)
