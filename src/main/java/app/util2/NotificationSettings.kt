package app.util2

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * The system screen where the user turns this app's notifications on or off.
 */
object NotificationSettings {

    fun settingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }
}
