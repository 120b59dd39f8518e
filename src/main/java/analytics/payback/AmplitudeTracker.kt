package analytics.payback

import com.amplitude.api.Amplitude
import org.json.JSONObject

/**
 * Sends the app's named events to Amplitude. An event carries its properties as given, or none.
 */
class AmplitudeTracker {

    fun track(eventName: String) {
        track(eventName, null as JSONObject?)
    }

    fun track(eventName: String, properties: JSONObject?) {
        Amplitude.getInstance(null).logEvent(eventName, properties)
    }

    /**
     * An event named from a screen: the screen name, when there is one, goes along as the
     * "screen_name" property.
     */
    fun track(screenName: String?, eventName: String) {
        track(eventName, screenName?.let { JSONObject().put("screen_name", it) })
    }

    fun setUserProperties(properties: JSONObject) {
        Amplitude.getInstance(null).setUserProperties(properties)
    }
}
