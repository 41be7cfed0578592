/*
 * Defines a closed set of three social sign-in choices as singleton objects, each pairing a string
 * id with a drawable and a string resource for its content description, so a `when` over them can
 * be exhaustive.
 */
package com.quarotia.rewards.ui.auth

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.quarotia.rewards.R

sealed class SocialProvider(
    val id: String,
    @DrawableRes val icon: Int,
    @StringRes val contentDescription: Int
) {
    object Facebook : SocialProvider(
        "facebook",
        R.drawable.facebook,
        R.string.sign_in_with_facebook
    )
    object Twitter : SocialProvider(
        "twitter",
        R.drawable.twitter,
        R.string.sign_in_with_twitter
    )
    object Google : SocialProvider(
        "google",
        R.drawable.search,
        R.string.sign_in_with_google
    )
}
