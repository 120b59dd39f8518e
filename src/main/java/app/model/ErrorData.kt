package app.model

/**
 * An error as it is kept for later display: the message to show, the numeric result code, and any
 * payload the error carried (for example a maintenance notice) in extra.
 */
class ErrorData(
    val message: String?,
    val code: Int = 0
) {
    var extra: Any? = null
}
