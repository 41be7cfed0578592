/*
 * Renders a cash-out request bottom sheet from a CashoutSheetState snapshot and never changes that
 * state itself: amount and target edits, submit and dismiss all go back to the caller through the
 * callbacks. The sheet shows the option title and available balance. It then shows either a
 * read-only amount for a fixed option or a free decimal entry with a bounds hint, followed by the
 * target field. Below these come a validation line, a reasons checklist or an error message, and a
 * submit button that shows loading while isSubmitting is true.
 */
package com.quarotia.rewards.ui.cashout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarotia.rewards.R
import com.quarotia.rewards.ui.common.arcade.ArcadeButtonStyle
import com.quarotia.rewards.ui.common.arcade.ArcadeCard
import com.quarotia.rewards.ui.common.arcade.ArcadePillButton
import com.quarotia.rewards.ui.theme.arcade.ArcadePlay
import com.quarotia.rewards.ui.theme.arcade.ArcadeSpace
import com.quarotia.rewards.ui.theme.arcade.ArcadeTheme
import com.quarotia.rewards.ui.theme.arcade.ArcadeType
import com.quarotia.rewards.util.Money

/**
 * The cash-out request ModalBottomSheet: a fixed-value option shows its amount; a flexible one
 * collects a numeric amount with its bounds shown as a hint. Always collects the settlement target.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CashoutRequestSheet(
    sheet: CashoutSheetState,
    available: Double,
    onAmount: (String) -> Unit,
    onTarget: (String) -> Unit,
    onSubmit: () -> Unit,
    onDismiss: () -> Unit,
) {
    val cs = ArcadeTheme.colors
    // With skipPartiallyExpanded false the sheet can rest at a partial height before full
    // expansion; the state is remembered across recompositions.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val option = sheet.option
    val currency = option.currency

    // Swiping down or tapping the scrim calls onDismiss, so the caller decides when the sheet
    // leaves composition.
    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState, containerColor = cs.surface) {
        // The horizontal and bottom padding come before the inset paddings, and imePadding lifts
        // the fields and button above the soft keyboard while it is open.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = ArcadeSpace.gutter)
                .padding(bottom = ArcadeSpace.xl)
                .navigationBarsPadding()
                .imePadding(),
            verticalArrangement = Arrangement.spacedBy(ArcadeSpace.md),
        ) {
            Text(option.title, color = cs.ink, style = ArcadeType.heading)

            // Balance — always visible.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.cashout_available), color = cs.inkMuted, style = ArcadeType.caption)
                Spacer(Modifier.width(6.dp))
                Text(Money.formatCash(available), color = ArcadePlay.correct, style = ArcadeType.label)
            }

            // Amount — a fixed line or an entry with its bounds as a hint.
            if (option.isFixed) {
                ArcadeCard(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Text(stringResource(R.string.cashout_amount), color = cs.inkMuted, style = ArcadeType.caption)
                        // A set price wins over minAmount: price null with minAmount 10.0 shows
                        // 10.0 in the option's currency, while price 25.0 shows 25.0.
                        Text(
                            Money.formatCash(option.price ?: option.minAmount, currency),
                            color = cs.ink,
                            style = ArcadeType.score.copy(fontSize = 16.sp),
                        )
                    }
                }
            } else {
                // The raw text goes to onAmount unparsed; the Decimal keyboard only hints at
                // input, so any parsing or bounds check happens in the caller's handling.
                OutlinedTextField(
                    value = sheet.amount,
                    onValueChange = onAmount,
                    modifier = Modifier.fillMaxWidth(),
                    label = { androidx.compose.material3.Text(stringResource(R.string.cashout_amount)) },
                    supportingText = {
                        val range = option.maxAmount?.let {
                            // A non-null maxAmount yields the range text with both bounds, e.g.
                            // min 5 and max 50; when maxAmount is null, range stays null and the
                            // hint falls back to the "from" text with the minimum only.
                            stringResource(R.string.cashout_range, Money.formatCash(option.minAmount, currency), Money.formatCash(it, currency))
                        }
                        androidx.compose.material3.Text(range ?: stringResource(R.string.cashout_from, Money.formatCash(option.minAmount, currency)))
                    },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                )
            }

            // The settlement target; an email keyboard when its label mentions mail.
            val targetLabel = sheet.group.targetLabel
            // A blank group label falls back to the generic target string. Any label containing
            // "mail" in any case, e.g. "E-Mail address", switches to the email keyboard.
            OutlinedTextField(
                value = sheet.target,
                onValueChange = onTarget,
                modifier = Modifier.fillMaxWidth(),
                label = { androidx.compose.material3.Text(if (targetLabel.isBlank()) stringResource(R.string.cashout_target) else targetLabel) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = if (targetLabel.contains("mail", ignoreCase = true)) KeyboardType.Email else KeyboardType.Text,
                ),
            )

            // validation holds a string resource id, so it must be a valid resource or
            // stringResource fails.
            sheet.validation?.let {
                Text(stringResource(it), color = ArcadePlay.wrong, style = ArcadeType.caption)
            }

            // Reasons checklist, else the error message when no validation message is shown.
            if (sheet.reasons.isNotEmpty()) {
                // Reasons take precedence over errorCode. The error text shows only when there are
                // no reasons and no validation message, so validation and the error message never
                // appear together.
                ReasonsChecklist(sheet.reasons)
            } else if (sheet.errorCode != null && sheet.validation == null) {
                Text(stringResource(sheet.errorCode.messageRes), color = ArcadePlay.wrong, style = ArcadeType.caption)
            }

            Spacer(Modifier.height(ArcadeSpace.sm))
            // The button's onClick does not check validation or isSubmitting here; loading only
            // changes how the button is drawn.
            ArcadePillButton(
                text = stringResource(R.string.cashout_submit),
                onClick = onSubmit,
                style = ArcadeButtonStyle.Primary,
                loading = sheet.isSubmitting,
                color = ArcadePlay.correct,
            )
        }
    }
}

/**
 * Lists each reason string as given, as a bulleted row under a fixed title inside a faintly tinted
 * card. It is only called with a non-empty list, so the title never appears alone.
 */
@Composable
private fun ReasonsChecklist(reasons: List<String>) {
    val cs = ArcadeTheme.colors
    // The 0.08 alpha keeps the card tint light enough for the ink-coloured reason text to stay
    // readable.
    ArcadeCard(modifier = Modifier.fillMaxWidth(), containerColor = ArcadePlay.wrong.copy(alpha = 0.08f)) {
        Text(stringResource(R.string.cashout_not_allowed_title), color = ArcadePlay.wrong, style = ArcadeType.label)
        Spacer(Modifier.height(ArcadeSpace.sm))
        reasons.forEach { reason ->
            Row(modifier = Modifier.padding(vertical = 2.dp), verticalAlignment = Alignment.Top) {
                Text("•", color = ArcadePlay.wrong, style = ArcadeType.caption)
                Spacer(Modifier.width(ArcadeSpace.sm))
                Text(reason, color = cs.ink, style = ArcadeType.caption)
            }
        }
    }
}
