package com.braridor

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.inapp.BluxNotification
import app.inapp.BluxPreferences
import app.inapp.PendingNotification
import app.errors.ErrorReporter

/**
 * Started by a tap on a CRM push notification. Records the notification as opened, leaves it
 * pending for the next screen of the app (which opens its URL), brings the app to the front and
 * closes itself.
 */
class NotificationClickedActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleClick(intent)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleClick(intent)
        finish()
    }

    private fun handleClick(intent: Intent?) {
        try {
            val notification = intent?.let(::notificationOf) ?: return
            notification.sendOpenedEvent(
                BluxPreferences.getClientId(applicationContext, false),
                BluxPreferences.getApiKey(applicationContext, false)
            )
            // Stored before the app is started, so its first resumed screen finds it.
            PendingNotification.pending.set(notification)
            val launchIntent = packageManager.getLaunchIntentForPackage(packageName) ?: return
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            startActivity(launchIntent)
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    companion object {
        private val EXTRA_KEY: String = BluxNotification::class.java.simpleName

        /** Puts the notification into the intent that starts this activity. */
        @JvmStatic
        fun attachNotification(intent: Intent, notification: BluxNotification) {
            intent.putExtra(EXTRA_KEY, notification)
        }

        private fun notificationOf(intent: Intent): BluxNotification? =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra(EXTRA_KEY, BluxNotification::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(EXTRA_KEY)
            }
    }
}
