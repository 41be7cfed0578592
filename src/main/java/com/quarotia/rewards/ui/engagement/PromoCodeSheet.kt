/*
 * Shows a modal bottom sheet where the user types a promo code and redeems it. It keeps no state
 * of its own: it draws the given PromoState and reports edits, submits and dismissal through the
 * three callbacks. The text field only displays state.code, so the caller must feed each onCode
 * value back into the state or typed characters never appear. A non-null error marks the field red
 * and shows a message under it. The redeem button shows loading while isSubmitting is true and
 * calls onSubmit.
 */
package com.quarotia.rewards.ui.engagement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.quarotia.rewards.R
import com.quarotia.rewards.api.ApiErrorCode
import com.quarotia.rewards.ui.common.arcade.ArcadeButtonStyle
import com.quarotia.rewards.ui.common.arcade.ArcadePillButton
import com.quarotia.rewards.ui.tabs.profile.PromoState
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PromoCodeSheet(
    state: PromoState,
    onCode: (String) -> Unit,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit,
) {
    val colors = ArcadeTheme.colors
    // With skipPartiallyExpanded set to false, the sheet may rest at a partial height before it is
    // fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, containerColor = colors.surface) {
        // navigationBarsPadding and imePadding come after the fixed paddings, so the content stays
        // above the system navigation bar and above the on-screen keyboard while the code is
        // typed.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = ArcadeSpace.gutter).padding(bottom = ArcadeSpace.xl)
                .navigationBarsPadding().imePadding(),
            verticalArrangement = Arrangement.spacedBy(ArcadeSpace.md),
        ) {
            Text(stringResource(R.string.promo_title), style = ArcadeType.heading, color = colors.ink)
            Text(stringResource(R.string.promo_body), style = ArcadeType.caption, color = colors.inkMuted)
            // Characters capitalization is only a hint to the keyboard; onCode still gets the text
            // exactly as entered, lower case included.
            OutlinedTextField(
                value = state.code,
                onValueChange = onCode,
                label = { Text(stringResource(R.string.promo_field)) },
                singleLine = true,
                isError = state.error != null,
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Characters, keyboardType = KeyboardType.Text),
                modifier = Modifier.fillMaxWidth(),
            )
            // RateLimited gets its own string resource; every other code shows the messageRes that
            // its ApiErrorCode carries.
            state.error?.let { code ->
                Text(
                    text = stringResource(if (code == ApiErrorCode.RateLimited) R.string.error_rate_limited else code.messageRes),
                    style = ArcadeType.caption,
                    color = ArcadePlay.wrong,
                )
            }
            // The spacedBy gap applies on both sides of this Spacer, so the button sits md + sm +
            // md below the error text or field.
            Spacer(Modifier.height(ArcadeSpace.sm))
            ArcadePillButton(
                text = stringResource(R.string.promo_redeem),
                style = ArcadeButtonStyle.Primary,
                loading = state.isSubmitting,
                color = ArcadePlay.correct,
                // A blank code leaves the button without a click handler.
                onClick = if (state.code.isBlank()) null else onSubmit,
            )
        }
    }
}
