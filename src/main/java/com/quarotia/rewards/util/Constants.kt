/*
 * One mutable app-wide setting, held in a singleton object that any code may reassign.
 */
package com.quarotia.rewards.util

object Constants {
	/** Layout the auth screens take when they are first shown. */
	var selectedAuthScreenType: AuthScreenType = AuthScreenType.AUTH_SCREEN_TYPE_1
}
