/*
 * Loads the partner providers into one observable state and turns a chosen provider into a launch
 * request. load runs once at construction and can be called again. Each run marks the state as
 * loading, then either replaces the whole state on success or keeps the current providers and
 * records the error code. open never touches the state and reports its outcome only through its
 * two callbacks.
 */
package com.quarotia.rewards.ui.offers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarotia.rewards.api.ApiErrorCode
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.data.repositories.ProviderRepository
import com.quarotia.rewards.offerwall.OfferLaunchRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PartnersViewModel @Inject constructor(
    private val providerRepository: ProviderRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(PartnersViewState())
    val state: StateFlow<PartnersViewState> = _state.asStateFlow()

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            // Clearing error here means a retry hides the previous failure while the request runs,
            // and providers from an earlier load stay visible.
            _state.value = _state.value.copy(isLoading = true, error = null)
            // A null success payload becomes an empty list, while a Loading result leaves
            // isLoading true from the step above.
            when (val result = providerRepository.providers()) {
                is Resource.Success -> _state.value = PartnersViewState(
                    providers = result.data.orEmpty(),
                    isLoading = false,
                    error = null,
                )

                is Resource.Error -> _state.value = _state.value.copy(
                    isLoading = false,
                    error = result.code,
                )

                is Resource.Loading -> Unit
            }
        }
    }

    fun open(slug: String, onLaunch: (OfferLaunchRequest) -> Unit, onError: (ApiErrorCode) -> Unit) {
        viewModelScope.launch {
            when (val result = providerRepository.open(slug, "partners_page")) {
                is Resource.Success -> {
                    val click = result.data
                    // A success with no click or with a blank URL is reported as Unknown, so
                    // onLaunch only ever receives a non-blank url.
                    if (click == null || click.url.isBlank()) {
                        onError(ApiErrorCode.Unknown)
                    } else {
                        onLaunch(
                            OfferLaunchRequest(
                                offerId = 0,
                                providerSlug = slug,
                                clickId = click.clickId,
                                url = click.url,
                            ),
                        )
                    }
                }

                is Resource.Error -> onError(result.code ?: ApiErrorCode.Unknown)
                is Resource.Loading -> Unit
            }
        }
    }
}
