package com.quarotia.rewards.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.data.repositories.DeviceTokenRepository
import com.quarotia.rewards.datastore.ProtoManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@HiltViewModel
class MainActivityViewModel @Inject constructor(
	private val deviceTokenRepository: DeviceTokenRepository,
	private val protoManager: ProtoManager
) : ViewModel() {

	fun sendDeviceTokenToServer(token: String) {
		viewModelScope.launch {
			val existingToken = protoManager.getFcmToken().firstOrNull()
			// The token is stored only once the server has it, so a failed send is retried for the
			// same token on the next call.
			if (existingToken != token) {
				deviceTokenRepository.sendDeviceTokenToServer(token).collect {
					if (it is Resource.Success) protoManager.setFcmToken(token)
				}
			}
		}
	}
}
