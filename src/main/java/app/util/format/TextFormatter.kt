package app.util.format

/**
 * Phone number text for display.
 */
object TextFormatter {

    /** Area or carrier prefix (02, 031, 010, ...), middle part of 3-4 digits, last 4 digits. */
    private val msisdnRegex = Regex("^(02|0\\d{2})(\\d{3,4})(\\d{4})$")

    /**
     * Writes a Korean phone number in the groups of pattern ($1 prefix, $2 middle, $3 last four),
     * after countryCode. Anything that is not such a number is returned as it came.
     */
    fun formatMSISDN(countryCode: String, number: String, pattern: String): String {
        if (!msisdnRegex.matches(number)) return number
        return countryCode + number.replace(msisdnRegex, pattern)
    }
}
