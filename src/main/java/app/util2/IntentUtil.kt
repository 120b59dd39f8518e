package app.util2

import android.content.Context
import android.content.Intent
import android.provider.Settings

object IntentUtil {
    /**
     * The system screen with this app's notification settings, where a member who turned
     * notifications off can turn them on again.
     */
    fun notificationSettingsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
}
