package com.quarotia.rewards.offerwall

import android.app.Activity
import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Resolves an [OfferLauncher] for each offer slug, and owns the launch-time
 * behaviour shared across providers, so each launcher can stay thin.
 *
 * Because it is the one place every launch passes through, it is also where
 * usage-time verification is started.
 *
 * Adding a provider means binding one new [OfferLauncher]; resolution here is
 * table-driven, so no caller changes.
 */
@Singleton
class OfferLauncherRegistry @Inject constructor(
    private val launchers: Set<@JvmSuppressWildcards OfferLauncher>,
    private val fallback: UrlOfferLauncher,
    private val pendingUsageOffers: UsageOfferTracker,
) {

    /**
     * Built lazily on first use, so the injected launcher set is read once and each slug maps to
     * exactly one launcher.
     */
    private val bySlug: Map<String, OfferLauncher> by lazy {
        buildMap {
            for (launcher in launchers) {
                for (slug in launcher.handles) {
                    // put returns the replaced launcher; restoring it below makes the first
                    // launcher seen keep a duplicated slug, so a later claim never overrides it.
                    val previous = put(slug, launcher)
                    if (previous != null) {
                        Log.w(TAG, "Two launchers claim '$slug'; keeping ${previous::class.simpleName}")
                        put(slug, previous)
                    }
                }
            }
        }
    }

    /**
     * The launcher responsible for [providerSlug], or null if none claims it.
     */
    internal fun resolve(providerSlug: String?): OfferLauncher? =
        providerSlug?.let { bySlug[it] }

    /**
     * Launches the offer — through the provider's SDK when it has one, otherwise
     * by opening [OfferLaunchRequest.url] through the tracked-link router.
     */
    suspend fun launch(activity: Activity, request: OfferLaunchRequest): LaunchResult {
        // Runs before any launcher is tried, so the offer is tracked even when the SDK and the URL
        // both fail to open.
        startWatchingIfUsageVerified(request)

        val launcher = resolve(request.providerSlug)
        if (launcher != null) {
            when (val result = launcher.launch(activity, request)) {
                is LaunchResult.Opened -> return result
                // Any result other than Opened falls back to the URL.
                is LaunchResult.Unavailable ->
                    Log.w(TAG, "${launcher::class.simpleName} unavailable (${result.reason}); using the URL")
                is LaunchResult.Failed ->
                    Log.w(TAG, "${launcher::class.simpleName} failed (${result.reason}); using the URL")
            }
        }
        // Reached when no launcher claims the slug, the slug is null, or the launcher returned
        // Unavailable or Failed.
        return fallback.launch(activity, request)
    }

    /**
     * Records usage-verified offers with a non-blank package name in
     * [pendingUsageOffers] before the launch.
     */
    private suspend fun startWatchingIfUsageVerified(request: OfferLaunchRequest) {
        // Tracks only when the mode is exactly "usage" and a package name is present; null or
        // blank names skip tracking.
        val usagePackage = request.packageName.takeIf {
            request.verificationMode == USAGE_MODE && !it.isNullOrBlank()
        } ?: return
        // The click time is taken here, before the launch, so it never falls after the app was
        // opened.
        pendingUsageOffers.track(request.offerId, usagePackage, System.currentTimeMillis())
    }

    private companion object {
        const val TAG = "OfferLauncher"
        const val USAGE_MODE = "usage"
    }
}
