package app.util

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Dates from the server as lists show them.
 */
object DateUtils {

    private val serverFormats = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")

    /**
     * A server date ("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") as its day,
     * "yyyy.MM.dd". Text in none of these forms is shown as it came, and null as "". The context
     * is the caller's, for formats that need resources; this one needs none.
     */
    fun toDateDayType(context: Context, date: String?): String {
        if (date.isNullOrEmpty()) return ""
        for (pattern in serverFormats) {
            val parsed = try {
                SimpleDateFormat(pattern, Locale.KOREA).apply { isLenient = false }.parse(date)
            } catch (e: ParseException) {
                null
            }
            if (parsed != null) return SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(parsed)
        }
        return date
    }
}
