package com.quarotia.rewards

import android.content.ContentProvider
import android.content.Context
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.quarotia.rewards.stubapi.StubApiServer
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric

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

/** The app's host for a test: the manifest's providers started, and the stand-in backend on 127.0.0.1:443. */
class AppHostRule : ExternalResource() {
    lateinit var server: StubApiServer
        private set

    override fun before() {
        startManifestProviders()
        server = StubApiServer().start()
    }

    override fun after() = server.stop()
}
