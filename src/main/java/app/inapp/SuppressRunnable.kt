/*
 * Stores a time before which this in-app is suppressed, then dismisses the view. The preference
 * edit uses commit, so it is written synchronously before dismissal begins.
 */
package app.inapp

import androidx.core.content.edit

internal class SuppressRunnable(
    private val suppressMinutes: Int,
    private val inAppView: InAppView,
) : Runnable {
    override fun run() {
        val activity = inAppView.activity
        // Suppress this in-app for the given number of minutes before dismissing it.
        if (suppressMinutes > 0 && !activity.isFinishing && !activity.isDestroyed) {
            val inappId = inAppView.message.inappId
            // For example, 30 minutes becomes 30 × 60 × 1000 = 1,800,000 ms added to the current
            // time.
            val suppressUntil = System.currentTimeMillis() + suppressMinutes * 60 * 1000L
            BluxPreferences.getPreferences(activity).edit(commit = true) {
                putLong("com.braridor.INAPP_SUPPRESS_UNTIL_KEY" + inappId, suppressUntil)
            }
        }
        inAppView.dismiss()
    }
}
