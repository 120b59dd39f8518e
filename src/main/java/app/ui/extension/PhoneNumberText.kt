package app.ui.extension

import app.util.format.TextFormatter

/**
 * A Korean phone number written with dashes between its groups (01012345678 -> 010-1234-5678,
 * 0212345678 -> 02-1234-5678). Anything that is not such a number is returned as it came.
 */
fun formatPhoneNumber(phoneNumber: String): String =
    TextFormatter.formatMSISDN("", phoneNumber, "$1-$2-$3")

/** This phone number as it is shown on screen, see [formatPhoneNumber]. */
fun String.toDisplayText(): String = formatPhoneNumber(this)
