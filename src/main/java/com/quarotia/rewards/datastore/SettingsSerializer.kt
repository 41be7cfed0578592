/*
 * Protobuf serializer for the settings DataStore; DataStore calls readFrom when it loads the file
 * and writeTo on each update.
 */
package com.quarotia.rewards.datastore

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes the [SettingsProto] file behind [internalDataStore]; a fresh install reads the
 * proto defaults.
 */
object SettingsSerializer : Serializer<SettingsProto> {
    /**
     * Returned by DataStore while the settings file doesn't exist yet.
     */
    override val defaultValue: SettingsProto = SettingsProto.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): SettingsProto =
        try {
            SettingsProto.parseFrom(input)
        } catch (e: InvalidProtocolBufferException) {
            // Rethrowing as CorruptionException lets DataStore apply a corruption handler if one
            // is set; without one, the read fails with this error.
            throw CorruptionException("Cannot read settings proto.", e)
        }

    /**
     * Writes the whole message each time, not a diff.
     */
    override suspend fun writeTo(t: SettingsProto, output: OutputStream) = t.writeTo(output)
}

/** One DataStore per process for the settings file, shared by every [ProtoManagerImpl]. */
val Context.internalDataStore: DataStore<SettingsProto> by dataStore(
    fileName = "settings.pb",
    serializer = SettingsSerializer
)
