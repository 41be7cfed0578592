/*
 * Receives Firebase Cloud Messaging callbacks. Messages that carry a notification part are posted
 * as system notifications. Each new registration token is uploaded to the server and then cached
 * in ProtoManager. Token work runs in a coroutine scope on the IO dispatcher whose parent is
 * serviceJob, and onDestroy cancels that job, so an upload still running at that point is
 * abandoned.
 */
package com.quarotia.rewards.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.RingtoneManager
import android.util.Log
import androidx.core.app.NotificationCompat
import com.quarotia.rewards.R
import com.quarotia.rewards.api.Resource
import com.quarotia.rewards.data.repositories.DeviceTokenRepository
import com.quarotia.rewards.datastore.ProtoManager
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.firstOrNull

@AndroidEntryPoint
class CashLoopMessagingService : Hilt_CashLoopMessagingService() {

    @Inject
    lateinit var deviceTokenRepository: DeviceTokenRepository

    @Inject
    lateinit var protoManager: ProtoManager

    private val serviceJob: CompletableJob = Job()

    /**
     * Every coroutine launched here is a child of serviceJob, so cancelling that one job stops
     * them all.
     */
    private val serviceScope: CoroutineScope =
        CoroutineScope(Dispatchers.IO + serviceJob)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // The data branch is empty; only a message with a notification part is posted, since a
        // data-only message has no title or text to show.
        if (remoteMessage.data.isNotEmpty()) {
        }

        // The let only tests that a notification part exists; sendNotification reads the title and
        // body again from the message itself.
        remoteMessage.notification?.let {
            sendNotification(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        setFcmTokenToProtoManager(token)

        Log.d("FCM", "New token received")
    }

    private fun sendNotification(message: RemoteMessage) {
        // The app name is used as both the channel id and the channel name, so every message goes
        // into one channel.
        val channelId = getString(R.string.app_name)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(message.notification?.title)
            .setContentText(message.notification?.body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val channel = NotificationChannel(
            channelId,
            channelId, NotificationManager.IMPORTANCE_HIGH
        )

        // This runs on every message; creating a channel whose id already exists does not add a
        // second channel.
        notificationManager.createNotificationChannel(channel)
        // A random UUID's hash gives each message its own id, so a new notification does not
        // replace an earlier one still on screen.
        val notificationId = UUID.randomUUID().hashCode()
        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    private fun setFcmTokenToProtoManager(token: String) {
        serviceScope.launch {
            // Only the first stored value is read; an empty flow gives null, which counts as no
            // token and leads to an upload.
            val currentToken = protoManager.getFcmToken().firstOrNull()
            if (currentToken != null && currentToken == token) return@launch

            // The token is stored locally only once the server has it, so a failed upload is
            // retried on the next identical token.
            deviceTokenRepository.sendDeviceTokenToServer(token).collect {
                // Results other than Success leave the stored token as it was.
                if (it is Resource.Success) protoManager.setFcmToken(token)
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Cancels the upload coroutines tied to this service instance.
        serviceJob.cancel()
    }
}
