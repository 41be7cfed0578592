package com.quarotia.rewards.usage

import android.util.Log
import com.quarotia.rewards.api.ApiService
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.api.apiCall
import com.quarotia.rewards.data.models.UsageReportRequest
import com.quarotia.rewards.data.repositories.HomeRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

private const val TAG = "UsageReporter"

/**
 * Reports the observed usage of apps behind clicked offers to the server and tallies the credit
 * that comes back. An offer is forgotten only once the server's verdict is not retryable.
 */
@Singleton
class UsageReporter @Inject constructor(
    private val apiService: ApiService,
    private val observer: AppUsageObserver,
    private val usageAccess: UsageAccess,
    private val pending: PendingUsageOffers,
    private val homeRepository: HomeRepository,
) : UsageCreditFeed {

    // Credit summed since it was last acknowledged.
    private val _pendingCredit = MutableStateFlow<UsageCredit?>(null)
    override val pendingCredit: StateFlow<UsageCredit?> = _pendingCredit.asStateFlow()

    /**
     * The next credited report starts a new tally from zero cash and zero offers.
     */
    override fun acknowledgeCredit() {
        _pendingCredit.value = null
    }

    /**
     * Reports every pending offer that has usage to report. Returns the total cash credited.
     */
    suspend fun reportAll(): Double {
        // Without usage access the pending offers are left as they are, so they are reported once
        // access is granted.
        if (!usageAccess.isGranted()) {
            // Nothing can be measured. The pending offers are kept.
            return 0.0
        }

        val leads = pending.all()
        if (leads.isEmpty()) return 0.0

        // One end time is used for every offer, so all windows in a run end together.
        val now = System.currentTimeMillis()
        var credited = 0.0

        for (lead in leads) {
            // The lookback lets an install up to a week before the click be seen; a null
            // observation skips the offer and keeps it pending.
            val observation = observer.observe(
                lead.packageName,
                lead.clickedAtMillis,
                now,
                lead.clickedAtMillis - INSTALL_LOOKBACK_MS,
            ) ?: continue

            if (observation.isEmpty) {
                // No usage in the window yet; the offer stays pending.
                continue
            }

            credited += report(lead.offerId, observation)
        }

        return credited
    }

    private suspend fun report(offerId: Int, observation: UsageObservation): Double {
        val result = apiCall {
            apiService.reportOfferUsage(
                offerId,
                UsageReportRequest(
                    observation.packageName,
                    observation.totalForegroundMs,
                    observation.sessions,
                    observation.firstSeenAtMillis?.toIso8601(),
                )
            )
        }

        val report = (result as? Resource.Success)?.data

        // Any result that is not a success, or has no data, is treated as a failed call.
        if (report == null) {
            // Nothing is forgotten, so the next run tries again.
            return 0.0
        }

        // Only a report that credited something is added to the tally.
        if (report.credited > 0.0) {
            // The server balance changed, so the cached summary is stale.
            homeRepository.invalidate()

            // The update runs as one atomic step on the flow, so credit from concurrent reports is
            // summed and none is lost.
            _pendingCredit.update { tally ->
                UsageCredit(
                    cash = (tally?.cash ?: 0.0) + report.credited,
                    offers = (tally?.offers ?: 0) + 1,
                )
            }
        }

        // A retryable verdict keeps the offer pending even if it credited cash, so the same offer
        // can add to the tally again on a later run.
        if (report.isRetryable) return report.credited

        pending.forget(offerId)
        Log.d(TAG, "offer $offerId settled: accepted=${report.accepted} reason=${report.reason}")
        return report.credited
    }

    /** Formats the time as ISO-8601 with the default time zone's offset. */
    private fun Long.toIso8601(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
            .apply { timeZone = TimeZone.getDefault() }
            .format(Date(this))

    private companion object {
        // A week.
        const val INSTALL_LOOKBACK_MS = 7L * 24 * 60 * 60 * 1000
    }
}
