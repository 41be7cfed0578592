/*
 * Account screen state, where user is null until a profile loads.
 */
package com.quarotia.rewards.ui.home.account

import com.quarotia.rewards.data.models.MobileUser

data class UserViewState(
    val user: MobileUser? = null,
)
