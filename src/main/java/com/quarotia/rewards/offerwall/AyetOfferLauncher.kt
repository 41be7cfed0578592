package com.quarotia.rewards.offerwall

import android.app.Activity
import android.util.Log
import com.elmelix.sdk.AyetSdk
import com.quarotia.rewards.datastore.ProtoManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

// ayeT launcher. Init takes the numeric app id (sdk_app_id) and the user id;
// `setTrackingCustom1` carries the click id so the postback can be matched to it.
@Singleton
class AyetOfferLauncher @Inject constructor(
  private val configStore: SdkConfigStore,
  private val protoManager: ProtoManager,
) : OfferLauncher {

  override val handles: Set<String> = setOf(SLUG)

  override suspend fun launch(activity: Activity, request: OfferLaunchRequest): LaunchResult {
    val config = configStore.get(SLUG)
      ?: return LaunchResult.Unavailable("No SDK config for $SLUG")
    // Surrounding whitespace is trimmed, so " 123 " gives 123. A blank or non-numeric value fails
    // here rather than inside the SDK.
    val appId = config.settings[KEY_APP_ID]?.trim()?.toIntOrNull()
      ?: return LaunchResult.Unavailable("ayet needs a numeric $KEY_APP_ID")
    // A blank adslot counts as missing.
    val adslot = config.settings[KEY_ADSLOT]?.takeIf(String::isNotBlank)
      ?: return LaunchResult.Unavailable("ayet has no $KEY_ADSLOT configured")
    // Only the first emitted user id is read. A blank id is rejected because the postback is keyed
    // on it.
    val userId = protoManager.getUserId().first().takeIf(String::isNotBlank)
      ?: return LaunchResult.Unavailable("No user id; the postback would not correlate")
    // The SDK calls touch the Activity, so they run on the main thread.
    return withContext(Dispatchers.Main) {
      // Any throw from the SDK becomes Unavailable instead of propagating to the caller.
      runCatching {
        AyetSdk.init(activity, appId, userId)
        // Set after init and before showOfferwall, so the click id is attached to this offerwall
        // session.
        AyetSdk.setTrackingCustom1(request.clickId)
        AyetSdk.showOfferwall(activity, adslot)
        LaunchResult.Opened
      }.getOrElse { e ->
        Log.w(TAG, "ayeT failed to open", e)
        LaunchResult.Unavailable(e.message ?: "ayeT threw while opening")
      }
    }
  }

  private companion object {
    const val SLUG = "ayet"
    const val TAG = "AyetLauncher"

    /** Integration setting: the numeric ayeT app id. */
    const val KEY_APP_ID = "sdk_app_id"

    /** Integration setting: the offerwall `adslot` id. */
    const val KEY_ADSLOT = "sdk_placement"
  }
}
