package text

import app.errors.ErrorMessages

/**
 * The message to show for a failed request: this message when it has text, else the standard
 * message for the numeric error code, else defaultMessage when the code is missing or not a number.
 */
fun String?.defaultValidate(defaultMessage: String, code: String?): String {
    if (!isNullOrBlank()) return this
    val codeNumber = code?.toIntOrNull() ?: return defaultMessage
    return ErrorMessages.describeError(codeNumber)
}
