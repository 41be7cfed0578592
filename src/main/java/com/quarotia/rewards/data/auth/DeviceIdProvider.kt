/*
 * Returns a stable per-install identifier. It reads the stored value first, and it creates and
 * saves a new one only when that value is empty.
 */
package com.quarotia.rewards.data.auth

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.quarotia.rewards.datastore.ProtoManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The install's device id: made once (ANDROID_ID, or a random UUID where there is none), kept in
 * [ProtoManager] and read back from there on later calls.
 */
@Singleton
class DeviceIdProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val protoManager: ProtoManager,
) {
    /**
     * Serialises calls so that two concurrent first calls can't each create and save a different
     * id.
     */
    private val mutex = Mutex()

    @SuppressLint("HardwareIds")
    suspend fun deviceId(): String = mutex.withLock {
        // Takes the flow's first emission as the current stored value; an empty string counts as
        // no id yet.
        protoManager.getDeviceId().first().ifEmpty {
            // A null or blank ANDROID_ID falls back to a random UUID.
            val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                ?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()
            // Saved before returning so later calls read this value back instead of making a new
            // one.
            protoManager.setDeviceId(id)
            id
        }
    }
}
