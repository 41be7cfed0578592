/*
 * Checks the usage-stats app-op for this app's uid and package, and builds the system intent that
 * opens the usage-access settings page.
 */
package com.quarotia.rewards.usage

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.provider.Settings
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** Whether the user has granted usage access, and the settings screen where it is granted. */
@Singleton
class UsageAccess @Inject constructor(
    @param:ApplicationContext private val context: Context,
) {
    fun isGranted(): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager ?: return false
        @Suppress("DEPRECATION")
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        // Only MODE_ALLOWED counts as granted; a default, ignored or errored mode reads as not
        // granted.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    fun settingsIntent(): Intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)

    /**
     * False when no installed activity handles the intent.
     */
    fun settingsAvailable(): Boolean = settingsIntent().resolveActivity(context.packageManager) != null
}
