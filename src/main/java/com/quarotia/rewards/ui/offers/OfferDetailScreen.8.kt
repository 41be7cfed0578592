package com.quarotia.rewards.ui.offers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.quarotia.rewards.R
import com.quarotia.rewards.ui.common.arcade.ArcadeButtonStyle
import com.quarotia.rewards.ui.common.arcade.ArcadePillButton
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType

// Troubleshooting sheet: lists fix-it steps, an optional contact-support button
// and the support email when one is set.
@Composable
private fun TroubleshootSheet(
    steps: List<String>,
    supportEmail: String?,
    canRaiseTicket: Boolean,
    onContactSupport: () -> Unit,
) {
    val colors = ArcadeTheme.colors
    // navigationBarsPadding keeps the last item clear of the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(ArcadeSpace.gutter)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(ArcadeSpace.md),
    ) {
        Text(stringResource(R.string.offer_troubleshoot), style = ArcadeType.heading, color = colors.ink)
        // An empty step list leaves just the heading, with no bullet rows.
        steps.forEach { step ->
            Row(verticalAlignment = Alignment.Top) {
                Text("•", style = ArcadeType.bodyText, color = colors.inkMuted)
                Spacer(Modifier.width(ArcadeSpace.sm))
                Text(step, style = ArcadeType.bodyText, color = colors.inkMuted)
            }
        }
        // The button depends only on canRaiseTicket, not on supportEmail, so it can show with no
        // email listed and the email can show with no button.
        if (canRaiseTicket) {
            ArcadePillButton(
                text = stringResource(R.string.offer_contact_support),
                onClick = onContactSupport,
                style = ArcadeButtonStyle.Primary,
            )
        }
        // isNullOrBlank also rejects empty or whitespace-only emails, so an unset address never
        // leaves a blank caption. The smart cast after this check lets supportEmail pass to Text
        // as a non-null String.
        if (!supportEmail.isNullOrBlank()) {
            Text(supportEmail, style = ArcadeType.caption, color = colors.inkFaint)
        }
    }
}
