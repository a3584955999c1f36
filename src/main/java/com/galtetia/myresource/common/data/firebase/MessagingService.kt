/*
 * Turns each incoming Firebase message into a notification that opens MainActivity when tapped. It
 * reads the body from one of two payload keys and sorts the push into a Tmt schedule push or a
 * service alert by its ViewName. From that sort it picks the title, then builds the notification
 * and a PendingIntent that carries the body and push source as extras. The channel helper is
 * called before posting, and the builder targets the SERVICE_REMINDERS channel id. Deleted-message
 * and new-token callbacks only log.
 */
package com.galtetia.myresource.common.data.firebase

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.galtetia.myresource.common.domain.ContainerId
import com.galtetia.myresource.common.domain.NotificationsStore.PushSource
import com.galtetia.myresource.common.domain.OdsAccountId
import com.galtetia.myresource.common.domain.SiteId
import com.galtetia.myresource.deprecated.schedulereminder.LocalNotificationHelper
import com.galtetia.myresource.main.ui.MainActivity
import timber.log.Timber as Logger
import com.galtetia.myresource.R

class MessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        Logger.d("onMessageReceived")
        LocalNotificationHelper.createNotificationChannel(applicationContext)

        // twi_body wins and the Airship alert key is the fallback; with neither present, body is
        // null and the notification shows no text.
        val body: String? = message.data["twi_body"] as String? ?: message.data["com.urbanairship.push.ALERT"] as String?

        val pushSource = if (message.data["ViewName"] == "TMT Schedule Page") {
            Logger.d("TMT Schedule Page")

            // Missing ids become "0" rather than failing, so a payload with only AccountID still
            // yields a Tmt source whose site and container are "0".
            val accountId =
                OdsAccountId(message.data["AccountID"] as String? ?: "0")
            val siteId =
                SiteId(message.data["SiteID"] as String? ?: "0")
            val containerId =
                ContainerId(message.data["ContainerID"] as String? ?: "0")
            Logger.d("TMT notifications - accountId: ${accountId}, siteId: $siteId, containerId: $containerId")
            PushSource.Tmt(
                accountId = accountId,
                siteId = siteId,
                containerId = containerId,
            )
        } else {
            // Any other or absent ViewName is treated as a service alert.
            PushSource.ServiceAlert
        }

        // The title comes from a string resource chosen by source, never from the payload.
        val title = when (pushSource) {
            is PushSource.ServiceAlert -> applicationContext.resources.getString(
                R.string.notification_title_sr_service_alert
            )
            is PushSource.Tmt -> applicationContext.resources.getString(R.string.notification_title_track_my_truck)
        }
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(
            applicationContext
        )
            .setChannelId("SERVICE_REMINDERS")
            .setColor(ContextCompat.getColor(applicationContext, R.color.neon_green))
            .setSmallIcon(R.drawable.ic_logo_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))

        val intent = Intent(applicationContext, MainActivity::class.java).apply {
            putExtra("REMINDER_MESSAGE", body)
            putExtra("PUSH_SOURCE", pushSource)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras are
        // overwritten by the latest push. FLAG_IMMUTABLE is added only from API 23, where the flag
        // exists.
        val resultPendingIntent: PendingIntent = PendingIntent.getActivity(
            applicationContext,
            0,
            intent,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        builder.setSound(
            RingtoneManager.getDefaultUri(
                RingtoneManager.TYPE_NOTIFICATION
            )
        )

        builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
        builder.setContentIntent(resultPendingIntent)
        // Tapping the notification dismisses it as well as opening the activity.
        builder.setAutoCancel(true)

        val mNotificationManager: NotificationManager =
            applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The fixed id 0 makes each new push replace the previous notification instead of
        // stacking.
        mNotificationManager.notify(0, builder.build())
    }

    override fun onDeletedMessages() {
        Logger.d("onDeletedMessages")
    }

    /**
     * The token is only logged here, not stored or sent.
     */
    override fun onNewToken(token: String) {
        Logger.d("TMT notifications - new fcm token received")
    }
}
