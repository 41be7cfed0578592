/*
 * Exposes the notification endpoints of ApiService to callers, with each result wrapped in
 * Resource: the notification list as a Flow, and the read-marking calls as single suspend results.
 */
package com.quarotia.rewards.data.repositories

import com.quarotia.rewards.api.ApiService
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.api.apiCall
import com.quarotia.rewards.api.apiFlow
import com.quarotia.rewards.data.models.AppNotification
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.JsonElement

class NotificationRepository @Inject constructor(
    private val apiService: ApiService,
) {
    /**
     * perPage defaults to null and is forwarded unchanged to ApiService.
     */
    fun getNotifications(perPage: Int? = null): Flow<Resource<List<AppNotification>>> =
        apiFlow { apiService.getNotifications(perPage = perPage) }

    suspend fun markRead(id: String): Resource<JsonElement> =
        apiCall { apiService.markNotificationRead(id) }

    suspend fun markAllRead(): Resource<JsonElement> =
        apiCall { apiService.markAllNotificationsRead() }
}
