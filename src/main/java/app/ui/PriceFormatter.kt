package app.ui

import android.text.Spanned
import android.util.Patterns
import java.text.DecimalFormat

/**
 * Text helpers shared by the screens: amounts with thousands separators (the *Won, formatPrice,
 * formatAmount, formatPriceText and getPriceString forms end in "원"), HTML text, and the email
 * and password checks of the account screens.
 */
object PriceFormatter {

    /** Result of validateEmail. */
    enum class EmailErrorType { NO_EMAIL, NO_DOT, NO_VALIDATE, SUCCESS }

    /** Result of checkPasswords, checked in this order. */
    enum class PasswordValidation { EMPTY, INVALID_LENGTH, INVALID_CHARACTERS, NOT_MATCH, SUCCESS }

    private const val WON = "원"
    private const val PASSWORD_MIN_LENGTH = 8
    private const val PASSWORD_MAX_LENGTH = 20

    // A new DecimalFormat per call: DecimalFormat is not thread-safe.
    private fun grouped(value: Long): String = DecimalFormat("#,##0").format(value)

    private fun grouped(value: Double): String = DecimalFormat("#,##0").format(value)

    /** 12000 -> "12,000". */
    @JvmStatic
    fun format(value: Int): String = grouped(value.toLong())

    @JvmStatic
    fun format(value: Long): String = grouped(value)

    @JvmStatic
    fun format(value: Double): String = grouped(value)

    /**
     * A number given as text: "12000" -> "12,000". Text that is not a number is returned as it
     * is, and null gives null.
     */
    @JvmStatic
    fun format(value: String?): String? {
        if (value == null) return null
        val number = value.trim().toLongOrNull() ?: return value
        return grouped(number)
    }

    /** 12000 -> "12,000". */
    @JvmStatic
    fun formatNumber(value: Int): String = grouped(value.toLong())

    @JvmStatic
    fun formatNumber(value: Long): String = grouped(value)

    @JvmStatic
    fun formatNumber(value: Double): String = grouped(value)

    /** 1.5 -> "1.5", 12001.5 -> "12,001.5"; at most two decimals. */
    @JvmStatic
    fun formatDecimal(value: Double): String = DecimalFormat("#,##0.##").format(value)

    /** A count such as bookmarks: 1200 -> "1,200". */
    @JvmStatic
    fun formatCount(value: Int): String = grouped(value.toLong())

    /** Digits typed into a field, with separators: "1200000" -> "1,200,000". */
    @JvmStatic
    fun addComma(value: String): String = format(value) ?: value

    /** 300000 -> "300,000". */
    @JvmStatic
    fun getMoney(value: Int): String = grouped(value.toLong())

    @JvmStatic
    fun getMoney(value: String): String = format(value) ?: value

    /** 12000 -> "12,000원". */
    @JvmStatic
    fun getMoneyWon(value: Int): String = grouped(value.toLong()) + WON

    /** 12000 -> "12,000 원". */
    @JvmStatic
    fun getMoneyWonSpace(value: Int): String = grouped(value.toLong()) + " " + WON

    /** 12000 -> "12,000원". */
    @JvmStatic
    fun formatPrice(value: Int): String = grouped(value.toLong()) + WON

    @JvmStatic
    fun formatPrice(value: Long): String = grouped(value) + WON

    @JvmStatic
    fun formatPrice(value: Double): String = grouped(value) + WON

    /** A price given as text, as formatPriceText. */
    @JvmStatic
    fun formatPrice(value: String?): String = formatPriceText(value)

    /** 12000 -> "12,000원". */
    @JvmStatic
    fun formatAmount(value: Int): String = grouped(value.toLong()) + WON

    @JvmStatic
    fun formatAmount(value: Long): String = grouped(value) + WON

    @JvmStatic
    fun formatAmount(value: Double): String = grouped(value) + WON

    /** 12000.0 -> "12,000원". */
    @JvmStatic
    fun getPriceString(value: Double): String = grouped(value) + WON

    /** A price given as text: "12000" -> "12,000원"; null or other text gives "0원". */
    @JvmStatic
    fun formatPriceText(value: String?): String = grouped(value?.trim()?.toDoubleOrNull() ?: 0.0) + WON

    /** Points: 1200.0 -> "1,200", -500.0 -> "-500". */
    @JvmStatic
    fun getPointString(value: Double): String = grouped(value)

    @JvmStatic
    fun getPointString(value: Int): String = grouped(value.toLong())

    /** Text shown as it is, with null as "". */
    @JvmStatic
    fun formatText(value: String?): String = value ?: ""

    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlUtils.fromHtml(html)

    /** HTML text from the server as styled text; null is read as "". */
    @JvmStatic
    fun toHtml(html: String?): Spanned = HtmlUtils.fromHtml(html ?: "")

    /**
     * Checks an email address. checkDot also asks for a dot after the "@", reported as NO_DOT.
     */
    @JvmStatic
    fun validateEmail(email: String, checkDot: Boolean): EmailErrorType {
        if (email.isEmpty()) return EmailErrorType.NO_EMAIL
        if (checkDot && !email.substringAfter('@', "").contains('.')) return EmailErrorType.NO_DOT
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) return EmailErrorType.NO_VALIDATE
        return EmailErrorType.SUCCESS
    }

    /**
     * Checks a new password and its confirmation: 8 to 20 characters of ASCII letters, digits
     * and special characters, with at least one of each, and the confirmation equal to it.
     */
    @JvmStatic
    fun checkPasswords(password: CharArray, confirm: CharArray): PasswordValidation {
        if (password.isEmpty()) return PasswordValidation.EMPTY
        if (password.size !in PASSWORD_MIN_LENGTH..PASSWORD_MAX_LENGTH) return PasswordValidation.INVALID_LENGTH
        var letter = false
        var digit = false
        var special = false
        for (c in password) {
            when {
                c in 'a'..'z' || c in 'A'..'Z' -> letter = true
                c in '0'..'9' -> digit = true
                c in '!'..'~' -> special = true
                else -> return PasswordValidation.INVALID_CHARACTERS
            }
        }
        if (!letter || !digit || !special) return PasswordValidation.INVALID_CHARACTERS
        if (!password.contentEquals(confirm)) return PasswordValidation.NOT_MATCH
        return PasswordValidation.SUCCESS
    }

    @JvmStatic
    fun isValidPasswordInputs(password: CharArray, confirm: CharArray): Boolean =
        checkPasswords(password, confirm) == PasswordValidation.SUCCESS
}
