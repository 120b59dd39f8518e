/*
 * Each call builds a PushToast tracking event from the item id and a timestamp in seconds,
 * formatted as yyyy-MM-dd HH:mm.
 */
package app.config.ui

import java.text.SimpleDateFormat
import java.util.Calendar
import kr.co.quavorix.brandi_app.app.page.config_frag.config.TrackingEvent

class TimestampItemFactory(
    private val itemId: Int?,
    private val timestamp: Long,
) : () -> Any {
    override fun invoke(): Any {
        // A null id throws NullPointerException here, at invoke time, not at construction.
        val id = itemId!!
        val instance = Calendar.getInstance().apply {
            // Converts seconds to milliseconds, so 60 becomes 60000.
            this.timeInMillis = timestamp * 1000L
        }
        // Uses the device's default locale and time zone.
        val timeString = SimpleDateFormat("yyyy-MM-dd HH:mm").format(instance.time)
        return TrackingEvent.TrackerEvent.PushToast(id, timeString)
    }
}
