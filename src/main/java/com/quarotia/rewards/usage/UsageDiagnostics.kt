package com.quarotia.rewards.usage

import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import android.util.Log
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "UsageDiagnostics"

/**
 * Logs whether usage access is granted, the SDK level, how many apps the OS reports usage for and
 * how many of those were in the foreground at all. Nothing is sent anywhere.
 */
@Singleton
class UsageDiagnostics @Inject constructor(
    @ApplicationContext private val context: Context,
    private val usageAccess: UsageAccess,
) {
    /**
     * Without usage access only the SDK level is logged, since no counts can be read.
     */
    fun log(windowMillis: Long = DEFAULT_WINDOW_MS) {
        if (!usageAccess.isGranted()) {
            Log.i(TAG, "sdk=${Build.VERSION.SDK_INT} granted=false")
            return
        }

        // Any missing service or failing query leaves stats null, which counts as zero apps rather
        // than throwing.
        val manager = context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager
        val now = System.currentTimeMillis()
        val stats = runCatching {
            manager?.queryAndAggregateUsageStats(now - windowMillis, now)
        }.getOrNull()

        val visible = stats.orEmpty()
        // Apps the OS lists but never brought to the foreground in the window are counted in
        // visible, not in used.
        val used = visible.values.count { it.totalTimeInForeground > 0L }
        Log.i(TAG, "sdk=${Build.VERSION.SDK_INT} granted=true visible=${visible.size} used=$used")
    }

    private companion object {
        // A week.
        const val DEFAULT_WINDOW_MS = 7L * 24 * 60 * 60 * 1000
    }
}
