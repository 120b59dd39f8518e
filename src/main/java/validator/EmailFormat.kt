package validator

import app.ui.PriceFormatter

/**
 * The result of checking an e-mail address as a member types it. Screens branch on the ordinal:
 * 0 valid, 1 empty, 2 not an address.
 */
enum class EmailFormat {
    VALID,
    EMPTY,
    INVALID_FORMAT,
}

/**
 * Checks the address with PriceFormatter.validateEmail; checkDot also asks for a dot after the "@".
 */
fun checkEmailFormat(email: String, checkDot: Boolean): EmailFormat =
    when (PriceFormatter.validateEmail(email, checkDot)) {
        PriceFormatter.EmailErrorType.NO_EMAIL -> EmailFormat.EMPTY
        PriceFormatter.EmailErrorType.NO_DOT, PriceFormatter.EmailErrorType.NO_VALIDATE -> EmailFormat.INVALID_FORMAT
        PriceFormatter.EmailErrorType.SUCCESS -> EmailFormat.VALID
    }
