package com.quarotia.rewards.usage

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppUsageObserver @Inject constructor(
    @ApplicationContext private val context: Context,
    private val usageAccess: UsageAccess,
) {
    /**
     * Observes [packageName] between [beginMillis] and [endMillis].
     *
     * Only foreground (activity resumed) events count as sessions. Returns null when usage access is not granted
     * or the usage stats service is unavailable.
     *
     * [lookbackBeginMillis] lets the caller query the event stream further back than [beginMillis], so the first
     * session start can be found even if it happened earlier; sessions are still only counted from [beginMillis].
     * It defaults to [beginMillis].
     */
    fun observe(
        packageName: String,
        beginMillis: Long,
        endMillis: Long,
        lookbackBeginMillis: Long = beginMillis,
    ): UsageObservation? {
        if (!usageAccess.isGranted()) return null
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager ?: return null
        // A failed aggregate query or a package absent from the result map both yield 0 rather
        // than null, so callers still get session data.
        val totalForegroundMs = runCatching {
            manager.queryAndAggregateUsageStats(beginMillis, endMillis)
        }.getOrNull()?.get(packageName)?.totalTimeInForeground ?: 0L

        var sessions = 0
        var firstSessionStartAt: Long? = null
        // Query from the earlier of the two bounds so the first session start may precede `beginMillis`;
        // only sessions starting at or after `beginMillis` are counted.
        runCatching {
            // Bounds come from minOf so a lookback later than beginMillis cannot narrow the window
            // below beginMillis.
            manager.queryEvents(minOf(lookbackBeginMillis, beginMillis), endMillis)
        }.getOrNull()?.let { events ->
            val event = UsageEvents.Event()
            while (events.hasNextEvent()) {
                events.getNextEvent(event)
                @Suppress("DEPRECATION")
                if (event.packageName == packageName && event.eventType == UsageEvents.Event.ACTIVITY_RESUMED) {
                    // Records the earliest resumed event in the whole queried window, which may
                    // lie before beginMillis and so is not counted in sessions.
                    if (firstSessionStartAt == null) firstSessionStartAt = event.timeStamp
                    // A resume exactly at beginMillis counts; each resume is one session, so
                    // repeated resumes within one visit each add to the count.
                    if (event.timeStamp >= beginMillis) sessions += 1
                }
            }
        }

        return UsageObservation(
            packageName = packageName,
            totalForegroundMs = totalForegroundMs,
            sessions = sessions,
            firstSeenAtMillis = firstSessionStartAt,
        )
    }
}
