package app.util2

import android.content.Context
import android.content.Intent

object IntentUtil {
    /**
     * The system screen with this app's notification settings, where a member who turned
     * notifications off can turn them on again: NotificationSettings.settingsIntent.
     */
    fun notificationSettingsIntent(context: Context): Intent = NotificationSettings.settingsIntent(context)
}
