/*
 * Renders the quests screen. It collects the view model's state in a lifecycle-aware way and shows
 * a toolbar with a back button above one of four bodies: a spinner, an error state, an empty
 * state, or a lazy list of quests grouped by period. A LaunchedEffect turns the view model's
 * one-shot claim results into toasts. Retry and claim actions call back into the view model, and
 * its updated state drives the next recomposition.
 */
package com.quarotia.rewards.ui.engagement

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.TrackChanges
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.QuestPeriod
import com.quarotia.rewards.ui.common.arcade.ArcadeEmptyState
import com.quarotia.rewards.ui.common.arcade.ArcadeErrorState
import com.quarotia.rewards.ui.common.arcade.ArcadeSectionHeader
import com.quarotia.rewards.ui.common.arcade.ArcadeToolbarButton
import com.quarotia.rewards.ui.common.arcade.LocalArcadeToast
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType

/**
 * The view model defaults to a Hilt-provided instance scoped to the current navigation entry, and
 * callers may pass their own.
 */
@Composable
fun QuestsScreen(
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: QuestsViewModel = hiltViewModel(),
) {
    val colors = ArcadeTheme.colors
    val state by viewModel.state.collectAsStateWithLifecycle()
    val toast = LocalArcadeToast.current
    // Both toast texts are resolved here because stringResource is composable and cannot be called
    // inside the coroutine below.
    val claimed = stringResource(R.string.profile_reward_claimed)
    val failed = stringResource(R.string.profile_action_failed)

    // Each event reports whether a claim succeeded.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so collection starts once when the screen enters composition, survives
        // recompositions, and is cancelled when the screen leaves.
        viewModel.events.collect { success ->
            toast.show(if (success) claimed else failed)
        }
    }

    Column(
        modifier
            .fillMaxSize()
            .background(colors.canvas)
            .statusBarsPadding()
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(ArcadeSpace.md),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ArcadeToolbarButton(Icons.AutoMirrored.Rounded.ArrowBack, onBack)
            Spacer(Modifier.width(ArcadeSpace.md))
            Text(
                stringResource(R.string.profile_quests),
                color = colors.ink,
                style = ArcadeType.heading,
            )
        }

        Box(Modifier.fillMaxSize()) {
            // The branches are checked from top to bottom. Loading and error replace the whole
            // body only while no quests are held, so a reload over three cached quests keeps
            // showing the list.
            when {
                state.isLoading && state.quests.isEmpty() -> {
                    CircularProgressIndicator(
                        Modifier.align(Alignment.Center),
                        color = colors.primary,
                    )
                }
                state.error != null && state.quests.isEmpty() -> {
                    // Retry calls load again, and the new state decides which branch shows next.
                    ArcadeErrorState({ viewModel.load() })
                }
                state.quests.isEmpty() -> {
                    ArcadeEmptyState(
                        title = stringResource(R.string.quests_empty_title),
                        body = stringResource(R.string.quests_empty_body),
                        icon = Icons.Rounded.TrackChanges,
                    )
                }
                else -> {
                    LazyColumn(
                        modifier = Modifier.navigationBarsPadding(),
                        contentPadding = PaddingValues(bottom = ArcadeSpace.xxl),
                        verticalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
                    ) {
                        // This fixed list sets the section order to daily, then weekly, then
                        // one-time, whatever order the quests arrive in. Each period filters the
                        // full quest list again.
                        listOf(
                            QuestPeriod.Daily to R.string.quests_daily,
                            QuestPeriod.Weekly to R.string.quests_weekly,
                            QuestPeriod.OneTime to R.string.quests_one_time,
                        ).forEach { (period, titleRes) ->
                            val group = state.quests.filter { it.questPeriod == period }
                            // A period with no quests gets no header at all.
                            if (group.isNotEmpty()) {
                                // The "header_" prefix plus the period name gives each section
                                // header its own key.
                                item(key = "header_${period.name}") {
                                    ArcadeSectionHeader(stringResource(titleRes))
                                }
                                // Quest ids act as lazy-list keys, so they must be unique across
                                // all sections, and an id that repeats in state would break the
                                // list. Each claim callback captures its own quest.
                                items(group, key = { it.id }) { quest ->
                                    QuestRow(quest, onClaim = { viewModel.claim(quest) })
                                }
                            }
                        }

                        // Quests without a period are listed after the grouped sections.
                        val ungrouped = state.quests.filter { it.questPeriod == null }
                        // These rows have no section header, so they follow directly after the
                        // last non-empty period section.
                        if (ungrouped.isNotEmpty()) {
                            items(ungrouped, key = { it.id }) { quest ->
                                QuestRow(quest, onClaim = { viewModel.claim(quest) })
                            }
                        }
                    }
                }
            }
        }
    }
}
