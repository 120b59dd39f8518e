package app.inapp

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The captured_at time of the SDK's events: now in UTC, to the second, with the offset written
 * out as EventBatch writes it.
 */
object TimeProvider {
    @JvmStatic
    fun now(): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date()) + "+00:00"
    }
}
