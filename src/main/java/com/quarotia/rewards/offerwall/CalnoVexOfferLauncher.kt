/*
 * Opens the CalnoVex offerwall for the current user as the OfferLauncher for its single slug.
 * launch reads the slug's SDK config for a token and takes the current user id from ProtoManager;
 * a missing config or a blank token or id returns Unavailable before the SDK is touched. It then
 * creates the offerwall, attaches a reward logger and launches it, turning any thrown error into
 * Unavailable.
 */
package com.quarotia.rewards.offerwall

import ai.calnovex.sdk.CalnoVex
import android.app.Activity
import android.util.Log
import com.quarotia.rewards.datastore.ProtoManager
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Opens the CalnoVex offerwall for the current user.
 */
@Singleton
class CalnoVexOfferLauncher
    @Inject
    constructor(
        private val configStore: SdkConfigStore,
        private val protoManager: ProtoManager,
    ) : OfferLauncher {
        override val handles: Set<String> = setOf(SLUG)

        override suspend fun launch(
            activity: Activity,
            request: OfferLaunchRequest,
        ): LaunchResult {
            val config = configStore.get(SLUG) ?: return LaunchResult.Unavailable("No SDK config for $SLUG")
            val token = config.settings[KEY_TOKEN]?.takeIf { it.isNotBlank() }
                ?: return LaunchResult.Unavailable("$SLUG has no $KEY_TOKEN configured")
            // first() takes the currently stored id and stops collecting, so launch does not wait
            // for later updates.
            val userId = protoManager.getUserId().first()
            if (userId.isBlank()) {
                return LaunchResult.Unavailable("No user id; the postback would not correlate")
            }

            return try {
                val offerwall = CalnoVex.OFFERWALL.create(token, userId)
                // The listener only logs the reward alongside the click id; nothing is credited
                // here.
                offerwall.setOnSurveyRewardListener { reward ->
                    Log.i(TAG, "CalnoVex reported a reward for click ${request.clickId}: $reward")
                }
                offerwall.launch(activity)
                LaunchResult.Opened
            } catch (e: Throwable) {
                Log.w(TAG, "CalnoVex failed to open", e)
                LaunchResult.Unavailable(e.message ?: "CalnoVex threw while opening")
            }
        }

        private companion object {
            const val SLUG = "calnovex"
            const val TAG = "CalnoVexLauncher"
            const val KEY_TOKEN = "sdk_api_key"
        }
    }
