/*
 * Renders the All Partners screen: a toolbar with a back button and a title above a body chosen
 * from the view model's state. The state is collected with lifecycle awareness. The body is one of
 * four things: a spinner, an error state with retry, an empty state, or a lazy list of rows that
 * lays providers out as a fixed-column grid. Tapping a tile asks the view model to open that
 * provider by its slug, passing onOpenPartner along and giving it a callback that shows a toast.
 */
package com.quarotia.rewards.ui.offers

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Public
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quarotia.rewards.R
import com.quarotia.rewards.offerwall.OfferLaunchRequest
import com.quarotia.rewards.ui.common.arcade.ArcadeEmptyState
import com.quarotia.rewards.ui.common.arcade.ArcadeErrorState
import com.quarotia.rewards.ui.common.arcade.ArcadeToolbarButton
import com.quarotia.rewards.ui.common.arcade.LocalArcadeToast
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType

/**
 * Tiles per grid row; it also sets how many spacers pad a short last row.
 */
private const val GRID_COLUMNS = 3

/**
 * All Partners: the provider list as a logo grid of [GRID_COLUMNS] columns,
 * with loading, error and empty states.
 */
@Composable
fun PartnersScreen(
    onBack: () -> Unit,
    onOpenPartner: (OfferLaunchRequest) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: PartnersViewModel = hiltViewModel(),
) {
    val c = ArcadeTheme.colors
    // Collected with lifecycle awareness, so the flow is only gathered while the screen is at
    // least started, and each new state recomposes the body.
    val s by viewModel.state.collectAsStateWithLifecycle()
    val toast = LocalArcadeToast.current
    // Resolved here because stringResource is composable and cannot be called inside the click
    // callback where the toast is shown.
    val openFailed = stringResource(R.string.offer_open_failed)

    Column(modifier.fillMaxSize().background(c.canvas).statusBarsPadding()) {
        Row(
            Modifier.fillMaxWidth().padding(ArcadeSpace.md),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ArcadeToolbarButton(Icons.AutoMirrored.Rounded.ArrowBack, onBack)
            Spacer(Modifier.width(ArcadeSpace.md))
            Text(stringResource(R.string.partners_title), color = c.ink,
                style = ArcadeType.heading)
        }

        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Branch order matters: the spinner and error state only replace the body while no
            // providers are loaded, so a reload or a failed retry keeps an existing grid on
            // screen.
            when {
                s.isLoading && s.providers.isEmpty() -> CircularProgressIndicator(
                    color = c.primary, modifier = Modifier.align(Alignment.Center),
                )
                // Retry calls load again through a method reference.
                s.error != null && s.providers.isEmpty() -> ArcadeErrorState(viewModel::load)
                s.providers.isEmpty() -> ArcadeEmptyState(
                    title = stringResource(R.string.partners_empty_title),
                    body = stringResource(R.string.partners_empty_body),
                    icon = Icons.Rounded.Public,
                )
                else -> LazyColumn(
                    modifier = Modifier.navigationBarsPadding(),
                    contentPadding = PaddingValues(
                        start = ArcadeSpace.gutter, end = ArcadeSpace.gutter, bottom = ArcadeSpace.xxl,
                    ),
                    verticalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
                ) {
                    // One lazy item per grid row. For example, 7 providers chunk into rows of 3, 3
                    // and 1, giving 3 items, and the last row gets 2 padding spacers.
                    items(s.providers.chunked(GRID_COLUMNS).size) { rowIndex ->
                        val row = s.providers.chunked(GRID_COLUMNS)[rowIndex]
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(ArcadeSpace.sm),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Every tile and padding spacer takes weight 1, so each column gets an
                            // equal share of the row width.
                            row.forEach { provider ->
                                PartnerTile(
                                    provider = provider,
                                    modifier = Modifier.weight(1f),
                                    onClick = {
                                        viewModel.open(provider.slug, onOpenPartner) {
                                            // The trailing callback given to open shows the
                                            // message resolved above as a toast.
                                            toast.show(openFailed)
                                        }
                                    },
                                )
                            }
                            // Pad the last row so its tiles keep the grid's column width.
                            repeat(GRID_COLUMNS - row.size) { Spacer(Modifier.weight(1f)) }
                        }
                    }
                }
            }
        }
    }
}
