package app.ui.extension

import android.telephony.PhoneNumberUtils
import java.util.Locale

/**
 * A phone number as Korean numbers are written, with dashes: "01012345678" -> "010-1234-5678".
 * A number that cannot be formatted is returned as it is.
 */
fun formatPhoneNumber(phone: String): String =
    PhoneNumberUtils.formatNumber(phone, Locale.KOREA.country) ?: phone
