/*
 * Passes named events to the AppsFlyer SDK's shared instance, tagged with the stored context.
 */
package analytics.payback

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * Sends in-app events to AppsFlyer.
 */
class AppsFlyerTracker(private val context: Context) {

    fun logEvent(eventName: String) {
        // An event with no values sends null.
        logEvent(eventName, null)
    }

    fun logEvent(eventName: String, values: Map<String, Any?>?) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, values)
    }
}
