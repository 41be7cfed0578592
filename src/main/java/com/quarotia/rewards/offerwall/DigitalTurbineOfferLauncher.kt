package com.quarotia.rewards.offerwall

import android.app.Activity
import android.util.Log
import com.fyber.fairbid.ads.OfferWall
import com.fyber.fairbid.ads.offerwall.OfferWallError
import com.fyber.fairbid.ads.offerwall.OfferWallListener
import com.fyber.fairbid.ads.offerwall.ShowOptions
import com.quarotia.rewards.datastore.ProtoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume

/**
 * Opens Digital Turbine's offer wall through the FairBid `OfferWall` API, passing the click id
 * as a custom param of the show.
 */
@Singleton
class DigitalTurbineOfferLauncher
    @Inject
    constructor(
        private val configStore: SdkConfigStore,
        private val protoManager: ProtoManager,
    ) : OfferLauncher {
        override val handles: Set<String> = setOf(SLUG)

        // Tracks whether OfferWall.start has already run, so it is only called once.
        private val started = AtomicBoolean(false)

        // FairBid keeps the listener given to the one start call; it hands each callback to the
        // current launch's listener.
        @Volatile private var current: OfferWallListener? = null
        private val relay = object : OfferWallListener {
            override fun onShow(placementId: String?) { current?.onShow(placementId) }
            override fun onShowError(placementId: String?, error: OfferWallError) { current?.onShowError(placementId, error) }
            override fun onClose(placementId: String?) { current?.onClose(placementId) }
        }

        override suspend fun launch(
            activity: Activity,
            request: OfferLaunchRequest,
        ): LaunchResult {
            // Missing config or a blank app id returns Unavailable without touching the SDK.
            val config = configStore.get(SLUG) ?: return LaunchResult.Unavailable("No SDK config for $SLUG")
            val appId = config.settings[KEY_APP_ID]?.takeIf { it.isNotBlank() }
                ?: return LaunchResult.Unavailable("$SLUG has no $KEY_APP_ID configured")

            // A blank id is rejected before any FairBid call.
            val userId = protoManager.getUserId().first()
            if (userId.isBlank()) {
                return LaunchResult.Unavailable("No user id; the postback would not correlate")
            }

            // The salt is optional; a blank value is passed on as an empty string.
            val salt = config.settings[KEY_SALT]?.takeIf { it.isNotBlank() } ?: ""
            val placement = config.settings[KEY_PLACEMENT]?.takeIf { it.isNotBlank() }

            // FairBid calls are made on the main thread. Any Throwable from start or show is
            // turned into Unavailable instead of propagating to the caller.
            return withContext(Dispatchers.Main) {
                try {
                    startAndShow(activity, appId, userId, salt, placement, request.clickId)
                } catch (e: Throwable) {
                    Log.w(TAG, "Digital Turbine failed to open", e)
                    LaunchResult.Unavailable(e.message ?: "FairBid threw while opening")
                }
            }
        }

        // Suspends until onShow or onShowError fires. onClose never resumes, so if neither of the
        // first two arrives, the call stays suspended until the caller's coroutine is cancelled.
        private suspend fun startAndShow(
            activity: Activity,
            appId: String,
            userId: String,
            salt: String,
            placement: String?,
            clickId: String?,
        ): LaunchResult =
            suspendCancellableCoroutine { cont ->
                OfferWall.setUserId(userId)

                val listener = object : OfferWallListener {
                    // Only the first callback resumes the continuation.
                    override fun onShow(placementId: String?) {
                        if (cont.isActive) cont.resume(LaunchResult.Opened)
                    }

                    override fun onShowError(
                        placementId: String?,
                        error: OfferWallError,
                    ) {
                        Log.w(TAG, "FairBid show error on ${placementId ?: "default"}: $error")
                        if (cont.isActive) cont.resume(LaunchResult.Unavailable("FairBid: $error"))
                    }

                    override fun onClose(placementId: String?) { // no-op
                    }
                }

                // The launcher is a singleton, so start runs at most once per instance. The
                // activity and salt passed here are those of the first launch, and later launches
                // only call setUserId and show; this launch's listener is reached through the relay.
                current = listener
                if (started.compareAndSet(false, true)) {
                    OfferWall.start(activity, appId, relay, salt)
                }

                // The click id rides along as a custom param of the show.
                val options = ShowOptions(false, mapOf(CUSTOM_PARAM_CLICK_ID to clickId))
                // With no configured placement, the default placement is shown. The error log then
                // prints "default" because placementId is null.
                if (placement != null) OfferWall.show(options, placement) else OfferWall.show(options)
            }

        private companion object {
            const val SLUG = "digital_turbine"
            const val TAG = "DigitalTurbineLauncher"

            const val KEY_APP_ID = "sdk_app_id"
            /**
             * This reads the same settings key that CalnoVex uses for its token, but under the
             * digital_turbine config.
             */
            const val KEY_SALT = "sdk_api_key"
            const val KEY_PLACEMENT = "sdk_placement"

            // Custom param key carrying the click id on each show.
            const val CUSTOM_PARAM_CLICK_ID = "click_id"
        }
    }
