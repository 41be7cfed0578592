/*
 * Builds the onboarding screen and hands it stable click callbacks. The finish callback goes
 * through the view model, which saves completion before it calls the caller's lambda. The terms
 * and privacy callbacks read their URLs from the view model only when tapped, so each URL may be
 * null.
 */
package com.quarotia.rewards.ui.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.quarotia.rewards.R

/**
 * Container do onboarding. Renderiza a variante ativa de [OnboardingConfig]. Na última página,
 * [OnboardingViewModel.complete] grava `onboardingCompleted` no ProtoDataStore e depois chama
 * [onFinished].
 */
@Composable
fun OnboardingRoute(
    onFinished: () -> Unit,
    onOpenUrl: (url: String?, title: String) -> Unit = { _, _ -> },
    viewModel: OnboardingViewModel = hiltViewModel(),
) {
    // Keyed on both inputs, so the lambda keeps its identity across recompositions but is rebuilt
    // when a new onFinished arrives.
    val finish = remember(viewModel, onFinished) { { viewModel.complete(onFinished) } }

    // Titles are resolved here because stringResource works only during composition, not inside
    // click lambdas.
    val termsTitle = stringResource(R.string.webview_terms_title)
    val privacyTitle = stringResource(R.string.webview_privacy_title)
    // The when is exhaustive over the enum, so a new variant will not compile until it gets a
    // branch here.
    when (OnboardingConfig.active) {
        OnboardingVariant.Deck,
        OnboardingVariant.Streak,
        OnboardingVariant.Arena,
        OnboardingVariant.TryIt,
        OnboardingVariant.Minimal,
        -> {
            OnboardingDeckScaffold(
                onFinished = finish,
                onTerms = remember(onOpenUrl, viewModel, termsTitle) {
                    { onOpenUrl(viewModel.termsUrl, termsTitle) }
                },
                onPrivacy = remember(onOpenUrl, viewModel, privacyTitle) {
                    { onOpenUrl(viewModel.privacyUrl, privacyTitle) }
                },
            )
        }
    }
}
