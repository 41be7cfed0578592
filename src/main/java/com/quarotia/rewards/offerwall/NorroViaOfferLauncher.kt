package com.quarotia.rewards.offerwall

import android.app.Activity
import android.util.Log
import com.quarotia.rewards.datastore.ProtoManager
import io.norrovia.offerwall.MCOfferwallSDK
import io.norrovia.offerwall.controller.MCOfferwallController
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * A single instance is shared across launches, and it keeps no per-launch state.
 */
@Singleton
class NorroViaOfferLauncher @Inject constructor(
    private val configStore: SdkConfigStore,
    private val protoManager: ProtoManager,
) : OfferLauncher {
    override val handles = setOf(SLUG)

    /**
     * Reads the API key and ad unit id from the stored SDK config, then opens the norroVia offerwall
     * on the main thread.
     */
    override suspend fun launch(activity: Activity, request: OfferLaunchRequest): LaunchResult {
        val config = configStore.get(SLUG)
            ?: return LaunchResult.Unavailable("No SDK config for $SLUG")
        // A blank API key or ad unit id counts as missing and yields Unavailable before the SDK is
        // touched.
        val apiKey = config.settings[KEY_API_KEY]?.takeIf { it.isNotBlank() }
            ?: return LaunchResult.Unavailable("$SLUG has no $KEY_API_KEY configured")
        val placement = config.settings[KEY_AD_UNIT]?.takeIf { it.isNotBlank() }
            ?: return LaunchResult.Unavailable("$SLUG has no $KEY_AD_UNIT configured")
        // Only the first emitted user id is read; a blank one is treated as absent.
        val userId = protoManager.getUserId().first().takeIf { it.isNotBlank() }
            ?: return LaunchResult.Unavailable("No user id; the postback would not correlate")

        // The SDK builds views from the activity, so initialisation and showing run on the main
        // thread while the config and user id reads stay suspended.
        return withContext(Dispatchers.Main) {
            // Any exception from the SDK becomes Unavailable rather than Failed, so the caller
            // falls back to the advertiser page instead of aborting.
            runCatching {
                MCOfferwallSDK.Init(activity, apiKey)
                MCOfferwallSDK.SetUserId(userId)

                // Pass the click id along so the postback can be matched to this click.
                MCOfferwallSDK.SetAffSub1(request.clickId)

                MCOfferwallController(activity).Show(placement)
                LaunchResult.Opened
            }.getOrElse { e ->
                Log.w(TAG, "norroVia failed to open", e)
                LaunchResult.Unavailable(e.message ?: "norroVia threw while opening")
            }
        }
    }

    private companion object {
        const val TAG = "NorroViaLauncher"
        const val SLUG = "norrovia"
        const val KEY_API_KEY = "sdk_api_key"

        /** Settings key holding the norroVia ad unit id. */
        const val KEY_AD_UNIT = "sdk_placement"
    }
}
