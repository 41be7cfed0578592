/*
 * Immutable inbox state holding the loaded notifications, a loading flag and an optional error
 * code.
 */
package com.quarotia.rewards.ui.notifications

import com.quarotia.rewards.api.ApiErrorCode
import com.quarotia.rewards.data.models.AppNotification

/** Screen state for the notification inbox. */
data class NotificationsViewState(
    val notifications: List<AppNotification> = emptyList(),
    val isLoading: Boolean = false,
    val error: ApiErrorCode? = null,
) {
    /**
     * Recounted on every read, and zero for an empty list.
     */
    val unreadCount: Int get() = notifications.count { !it.isRead }
}
