/*
 * Exposes the server's locale list as a Flow of Resource states by handing the getLocales call to
 * apiFlow; this class keeps no cache or other state.
 */
package com.quarotia.rewards.data.repositories

import com.quarotia.rewards.api.ApiService
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.api.apiFlow
import com.quarotia.rewards.data.models.Language
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LanguagesRepository @Inject constructor(
	private val apiService: ApiService
) {
	
	fun getLanguages(): Flow<Resource<List<Language>>> = apiFlow { apiService.getLocales() }
	
}
