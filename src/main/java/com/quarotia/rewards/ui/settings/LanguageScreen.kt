/*
 * Shows a settings screen listing the languages held in LanguageViewModel's state and lets the
 * user choose one. LanguageScreen collects the view model's state and picks between a spinner, an
 * empty message and a list, building one LanguageRow per language. A row is highlighted and shows
 * a check icon when its code equals the state's selected code. A tap calls selectLanguage with the
 * row's code before onBackPress, so the choice is handed over before the screen is left.
 */
package com.quarotia.rewards.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.quarotia.rewards.R
import com.quarotia.rewards.data.models.Language
import com.quarotia.rewards.ui.common.arcade.ArcadeCard
import com.quarotia.rewards.ui.common.arcade.ArcadeOverlayToolbar
import com.quarotia.rewards.ui.common.arcade.ArcadeToolbarButton
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import coil.compose.AsyncImage

// Lists the available languages; picking one hands it to the view model and closes the screen.
@Composable
fun LanguageScreen(
    onBackPress: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LanguageViewModel = hiltViewModel(),
) {
    val c = ArcadeTheme.colors
    // collectAsState recomposes the screen on each new state, so the branches below follow the
    // current loading flag, language list and selected code.
    val state by viewModel.state.collectAsState()

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(c.canvas),
    ) {
        ArcadeOverlayToolbar(
            navigationIcon = {
                ArcadeToolbarButton(
                    icon = Icons.AutoMirrored.Rounded.ArrowBack,
                    contentDescription = stringResource(R.string.common_back),
                    onClick = onBackPress,
                )
            },
            title = {
                Text(text = stringResource(R.string.language_title))
            },
        )

        // weight(1f) gives this box all the height left under the toolbar, so the centered spinner
        // and message sit in the middle of that area rather than the whole screen.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
        ) {
            when {
                // The spinner appears only while loading with nothing to show yet; for example,
                // isLoading true with five languages falls through to the list, so a reload does
                // not hide rows already shown.
                state.isLoading && state.languages.isEmpty() -> {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
                // Reached only when the list is empty and not loading, for example isLoading false
                // with zero languages.
                state.languages.isEmpty() -> {
                    Text(
                        text = stringResource(R.string.language_empty),
                        style = ArcadeType.bodyText,
                        color = c.inkMuted,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(ArcadeSpace.xxl),
                    )
                }
                else -> {
                    // navigationBarsPadding keeps the last rows clear of the system navigation
                    // bar, and the xxl bottom padding leaves room after the final row.
                    LazyColumn(
                        contentPadding = PaddingValues(
                            start = ArcadeSpace.gutter,
                            top = ArcadeSpace.sm,
                            end = ArcadeSpace.gutter,
                            bottom = ArcadeSpace.xxl,
                        ),
                        verticalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
                        modifier = Modifier.navigationBarsPadding(),
                    ) {
                        // Rows are keyed by code so Compose keeps each row's identity when the
                        // list changes; LazyColumn requires keys to be unique, so codes must not
                        // repeat within the list.
                        items(
                            state.languages,
                            key = { it.code },
                        ) { language ->
                            LanguageRow(
                                language = language,
                                selected = language.code == state.selectedCode,
                                onClick = {
                                    viewModel.selectLanguage(language.code)
                                    onBackPress()
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one language as a full-width clickable card whose background switches from surface to
 * surfaceAlt when selected, with the flag, name and upper-cased code laid out in a row.
 */
@Composable
private fun LanguageRow(
    language: Language,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val c = ArcadeTheme.colors
    ArcadeCard(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        contentPadding = PaddingValues(ArcadeSpace.md),
        containerColor = if (selected) c.surfaceAlt else c.surface,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Coil loads whatever language.flag holds and crops it to fill a 32dp circle; the null
            // contentDescription leaves the image out of accessibility, since the name is read
            // beside it.
            AsyncImage(
                model = language.flag,
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.width(ArcadeSpace.md))
            // weight(1f) lets the text take the remaining width, pushing the check icon to the end
            // of the row.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = language.name,
                    style = ArcadeType.label,
                    color = c.ink,
                )
                // A code of en is shown as EN.
                Text(
                    text = language.code.uppercase(),
                    style = ArcadeType.caps,
                    color = c.inkMuted,
                )
            }
            // The icon is added only for the selected row, so other rows reserve no trailing space
            // for it.
            if (selected) {
                Icon(
                    imageVector = Icons.Rounded.CheckCircle,
                    contentDescription = stringResource(R.string.language_selected),
                    tint = ArcadePlay.correct,
                    modifier = Modifier.size(22.dp),
                )
            }
        }
    }
}
