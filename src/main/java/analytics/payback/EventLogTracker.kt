package analytics.payback

import com.google.gson.JsonObject
import org.json.JSONObject

/**
 * The app's own event log: an event is a JSON object naming its kind under "event_type", with
 * whatever else the caller adds as the event's properties. Events go out through Amplitude.
 */
class EventLogTracker(private val tracker: AmplitudeTracker) {

    /** A fresh event object carrying the platform; the caller adds "event_type" and its values. */
    fun createEventJson(): JsonObject = JsonObject().apply {
        addProperty("platform", "AOS")
    }

    /** Sends the event under its "event_type"; an event without one is not sent. */
    fun sendEvent(event: JsonObject) {
        val eventType = event.get("event_type")?.takeIf { it.isJsonPrimitive }?.asString ?: return
        val properties = JSONObject(event.toString())
        properties.remove("event_type")
        tracker.track(eventType, properties)
    }
}
