package com.quarotia.rewards

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.quarotia.rewards.stubapi.StubApiServer
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What a device does at process start and Robolectric does not: creates the content providers the manifest
 * declares (the Facebook and Firebase init providers the libraries bring).
 */
fun startManifestProviders() {
    val context = ApplicationProvider.getApplicationContext<Context>()
    context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
    }
}

/** Gives the device a network with validated internet access, or takes it away. */
fun setOnline(online: Boolean) {
    val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
    val capabilities = ShadowNetworkCapabilities.newInstance()
    if (online) {
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
}

/**
 * The app's host for a test: the manifest's providers started, a validated network, and the stand-in backend
 * on 127.0.0.1:443.
 */
class AppHostRule : ExternalResource() {
    lateinit var server: StubApiServer
        private set

    override fun before() {
        startManifestProviders()
        setOnline(true)
        server = StubApiServer().start()
    }

    override fun after() = server.stop()
}
