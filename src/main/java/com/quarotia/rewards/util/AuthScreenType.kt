/*
 * Three layout variants for the auth screens; Constants holds the initial one.
 */
package com.quarotia.rewards.util

/**
 * The three layouts of the welcome, sign-in and sign-up screens.
 */
enum class AuthScreenType {
	AUTH_SCREEN_TYPE_1,
	AUTH_SCREEN_TYPE_2,
	AUTH_SCREEN_TYPE_3
}
