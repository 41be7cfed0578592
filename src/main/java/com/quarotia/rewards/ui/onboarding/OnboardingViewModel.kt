/*
 * Saves onboarding completion through the ProtoManager and exposes the legal links from the
 * app-wide config.
 */
package com.quarotia.rewards.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quarotia.rewards.CashLoopApplication
import com.quarotia.rewards.datastore.ProtoManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val protoManager: ProtoManager,
) : ViewModel() {

    /**
     * These getters run on each read and return null until the app config is initialized or when
     * it has no links.
     */
    val termsUrl: String? get() = CashLoopApplication.instance.takeIf { it.isAppConfigInitialized }?.appConfig?.links?.termsUrl
    val privacyUrl: String? get() = CashLoopApplication.instance.takeIf { it.isAppConfigInitialized }?.appConfig?.links?.privacyUrl

    /**
     * If the view model is cleared before the write finishes, the coroutine is cancelled and
     * onFinished never runs. Each call starts its own write and callback.
     */
    fun complete(onFinished: () -> Unit) {
        viewModelScope.launch {
            // Persiste a conclusão do onboarding antes de avisar quem chamou.
            protoManager.setOnboardingCompleted(true)
            onFinished()
        }
    }
}
