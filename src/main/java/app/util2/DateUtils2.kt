/*
 * Formats a Unix time given in seconds as year.month.day text in the device's default time zone.
 */
package app.util2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateUtils2 {

    fun formatDate(date: Long): String = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(
        Calendar.getInstance().apply { timeInMillis = date * 1000 }.time
    )
}
