/*
 * Runs each offerwall SDK command's execute directly with the Robolectric application and checks
 * the JSON string it returns. A command returns an empty object when it has nothing to report: a
 * null context, a device without telephony or an unknown config key. The config and user commands
 * return what MCOfferwallSDK was given, so Init and the setters must run first.
 */
package io.norrovia.offerwall.service.command

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import io.norrovia.offerwall.MCOfferwallSDK
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NorroViaCommandsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun appInfoIsTheAppsOwnAndEmptyOnFailure() {
        // The expected version comes from the package manager, so nothing is hard-coded.
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        val json = JSONObject(AppInfoCommand().execute(context, null))
        assertEquals(context.packageName, json.getString("packageName"))
        assertEquals(info.versionName, json.getString("versionName"))
        assertEquals("{}", AppInfoCommand().execute(null, null))
    }

    @Test
    fun deviceAndNetworkInfoOnlyWithTelephony() {
        // Without the telephony feature both commands return {}.
        assertEquals("{}", DeviceInfoCommand().execute(context, null))
        assertEquals("{}", NetworkCommand().execute(context, null))

        // Turning the feature on in the shadow package manager makes both commands fill their
        // objects.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        assertEquals(Build.MODEL, JSONObject(DeviceInfoCommand().execute(context, null)).getString("model"))
        assertTrue(JSONObject(NetworkCommand().execute(context, null)).has("type"))
    }

    @Test
    fun configAndUserInfoAreWhatTheAppGaveTheSdk() {
        MCOfferwallSDK.Init(context, "key-1")
        MCOfferwallSDK.SetUserId("user-7")
        MCOfferwallSDK.SetAffSub1("click-9")

        val config = GetSDKConfigCommand()
        // A named key returns only that entry, keyed by its name.
        assertEquals("""{"aff_sub1":"click-9"}""", config.execute(context, JSONObject("""{"key":"aff_sub1"}""")))
        // A blank key returns an object whose api_key is the one passed to Init.
        assertEquals("key-1", JSONObject(config.execute(context, JSONObject("""{"key":" "}"""))).getString("api_key"))
        // A key the SDK does not hold gives {}.
        assertEquals("{}", config.execute(context, JSONObject("""{"key":"missing"}""")))

        assertEquals("user-7", JSONObject(UserInfoCommand().execute(context, null)).getString("userId"))
        // A null context gives {} even though a user id is set.
        assertEquals("{}", UserInfoCommand().execute(null, null))
    }
}
