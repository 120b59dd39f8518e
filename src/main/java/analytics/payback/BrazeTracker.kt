package analytics.payback

import android.content.Context
import com.appboy.Appboy
import com.appboy.models.outgoing.AppboyProperties

/**
 * Sends custom events and user attributes to Braze.
 */
class BrazeTracker(private val context: Context) {

    fun logEvent(eventName: String) {
        Appboy.getInstance(context).logCustomEvent(eventName)
    }

    /**
     * A screen name, when there is one, goes along as the "screen_name" property.
     */
    fun logEvent(screenName: String?, eventName: String) {
        if (screenName == null) {
            logEvent(eventName)
        } else {
            Appboy.getInstance(context).logCustomEvent(eventName, AppboyProperties().addProperty("screen_name", screenName))
        }
    }

    fun logScreenView(screenName: String) {
        logEvent(screenName, "screen_view")
    }

    fun setUserAttribute(key: String, value: Int) {
        Appboy.getInstance(context).currentUser?.setCustomUserAttribute(key, value)
    }
}
