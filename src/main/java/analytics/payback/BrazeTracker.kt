package analytics.payback

import android.content.Context
import com.appboy.Appboy
import com.appboy.enums.Month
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

    fun logEventWithProperties(eventName: String, properties: AppboyProperties) {
        Appboy.getInstance(context).logCustomEvent(eventName, properties)
    }

    /** The member's date of birth from "yyyy-MM-dd" text; text not in that form is not sent. */
    fun setBirthday(birthday: String) {
        val parts = birthday.split("-").mapNotNull { it.toIntOrNull() }
        if (parts.size != 3) return
        val month = Month.getMonth(parts[1] - 1) ?: return
        Appboy.getInstance(context).currentUser?.setDateOfBirth(parts[0], month, parts[2])
    }

    /** The member's name, as Braze's first name. */
    fun setName(name: String) {
        Appboy.getInstance(context).currentUser?.setFirstName(name)
    }
}
