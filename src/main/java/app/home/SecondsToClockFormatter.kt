/*
 * Turns a millisecond count into a zero-padded hours:minutes:seconds string, using integer
 * division on whole seconds.
 */
package app.home

import kotlin.math.floor

// Formats a duration given in milliseconds as HH:MM:SS
class SecondsToClockFormatter(private val seconds: Long) : (String) -> String {
    override fun invoke(format: String): String {
        // Integer division drops the sub-second part; for example, 3,725,999 ms becomes 3725 s.
        val totalSeconds = seconds / 1000
        val hours = floor((totalSeconds / 3600 % 3600).toDouble())
        // For 3725 s there is 1 hour, (3725 - 3600) / 60 = 2 minutes and (3725 - 120) % 60 = 5
        // seconds, giving 01:02:05.
        val minutes = floor(((totalSeconds - hours.toInt() * 3600) / 60 % 60).toDouble())
        val remainingSeconds = floor(((totalSeconds - minutes.toInt() * 60) % 60).toDouble())
        return String.format(
            "%02d:%02d:%02d",
            hours.toInt(),
            minutes.toInt(),
            remainingSeconds.toInt()
        )
    }
}
