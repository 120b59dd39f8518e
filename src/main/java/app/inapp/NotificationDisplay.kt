/*
 * Builds and posts one system notification for a notification payload, then reports the payload as
 * received. show() runs entirely on the calling thread, including the optional image download over
 * HttpURLConnection. A tap goes through a PendingIntent to NotificationClickedActivity carrying
 * the payload. The channel, icon, title and colour each fall back step by step when the payload or
 * app resources do not supply them. Exceptions at every stage are reported through ErrorReporter
 * and never thrown to the caller.
 */
package app.inapp

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.core.app.NotificationCompat
import com.braridor.NotificationClickedActivity
import com.brandicorp.brandi3.R
import reporting.ErrorReporter
import java.net.HttpURLConnection
import java.net.URL

class NotificationDisplay(
    val context: Context,
    val notification: BluxNotification
) {

    fun show() {
        try {
            // Both are read up front because the received event at the end needs them.
            val clientId = BluxPreferences.getClientId(context, false)
            val apiKey = BluxPreferences.getApiKey(context, false)

            val intent = Intent(context, NotificationClickedActivity::class.java)
            intent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            // The extra is keyed by the class's simple name, and the payload is carried as a
            // Parcelable.
            intent.putExtra(
                BluxNotification::class.java.simpleName,
                notification
            )
            NotificationClickedActivity.attachNotification(intent, notification)

            // The request code is abs(id.hashCode()), so the same id reuses one PendingIntent
            // slot, and FLAG_UPDATE_CURRENT replaces its extras with this payload.
            val pendingIntent = PendingIntent.getActivity(
                context,
                Math.abs(notification.id.hashCode()),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            var bitmap: Bitmap? = null
            // A failed download or decode leaves bitmap null, which selects the text-only style
            // further down.
            if (notification.imageUrl != null) {
                try {
                    val url = URL(notification.imageUrl)
                    val connection = url.openConnection() as HttpURLConnection
                    try {
                        connection.doInput = true
                        connection.connect()
                        // use closes the stream; decodeStream returns null for data it cannot
                        // decode.
                        bitmap = connection.inputStream.use { BitmapFactory.decodeStream(it) }
                    } finally {
                        connection.disconnect()
                    }
                } catch (e: Exception) {
                    ErrorReporter.reportError(e)
                }
            }

            // optString gives an empty string for a missing key. The channel is chosen from the
            // payload, then the blux_default_channel_id meta-data, then the fixed default id.
            var channelId = notification.dataJson.value?.optString("blux_notification_channel_id")
            if (channelId == null || channelId.contentEquals("")) {
                channelId = try {
                    val app = context.packageManager.getApplicationInfo(
                        context.packageName, PackageManager.GET_META_DATA
                    )
                    app.metaData?.getString("blux_default_channel_id")
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                } ?: "com.braridor.default_notification_channel_id"
            }

            val builder = NotificationCompat.Builder(context, channelId)

            val smallIcon = try {
                val resId = context.resources.getIdentifier(
                    "ic_stat_blux_default",
                    "drawable",
                    context.packageName
                )
                // getIdentifier returns 0 when the drawable does not exist, so the system info
                // icon is used instead.
                if (resId == 0) android.R.drawable.ic_menu_info_details else resId
            } catch (e: Exception) {
                ErrorReporter.reportError(e)
                android.R.drawable.ic_menu_info_details
            }

            builder.setSmallIcon(smallIcon)
            builder.setContentText(notification.body)
            // With no title, the app's label is shown.
            builder.setContentTitle(
                if (notification.title != null) notification.title
                else context.applicationInfo.loadLabel(context.packageManager).toString()
            )
            builder.setAutoCancel(true)
            builder.setContentIntent(pendingIntent)
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

            try {
                val colorString = ResourceUtils.getStringResourceByName(
                    context.applicationContext, "blux_notification_accent_color"
                )
                if (colorString != null) {
                    // parseColor throws IllegalArgumentException on a malformed string; the catch
                    // reports it and leaves the default colour.
                    builder.setColor(Color.parseColor(colorString))
                }
            } catch (e: Exception) {
                ErrorReporter.reportError(e)
            }

            // With an image, the picture is used as both large icon and big picture, and
            // bigLargeIcon(null) hides the large icon when expanded; without one, BigTextStyle
            // shows the full body.
            if (bitmap != null) {
                builder.setLargeIcon(bitmap)
                val style = NotificationCompat.BigPictureStyle()
                style.bigPicture(bitmap)
                style.bigLargeIcon(null as Bitmap?)
                style.setSummaryText(notification.body)
                builder.setStyle(style)
            } else {
                val style = NotificationCompat.BigTextStyle()
                style.bigText(notification.body)
                builder.setStyle(style)
            }

            // When a push client exists, both icons are replaced by the launcher mipmap,
            // overriding the choices made above.
            try {
                val pushClient = BluxSdk.pushClient
                if (pushClient != null) {
                    val appContext = pushClient.app
                    builder.setSmallIcon(R.mipmap.ic_launcher)
                    builder.setLargeIcon(
                        BitmapFactory.decodeResource(
                            appContext.resources,
                            R.mipmap.ic_launcher
                        )
                    )
                }
            } catch (e: Exception) {
                ErrorReporter.reportError(e)
            }

            val notif = builder.build()
            notif.defaults = notif.defaults or 7

            val mNotificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            // The notification id equals the PendingIntent request code, so a repeated payload id
            // replaces the notification already shown.
            mNotificationManager.notify(
                Math.abs(notification.id.hashCode()),
                notif
            )

            // Sent only after notify returns; any exception earlier in show() skips the received
            // event.
            notification.sendReceivedEvent(clientId, apiKey)
        } catch (e: Exception) {
            ErrorReporter.reportError(e)
        }
    }
}
