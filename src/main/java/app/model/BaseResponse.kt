package app.model

/**
 * The envelope every API response shares: its "meta" part.
 */
abstract class BaseResponse {
    abstract val meta: ErrorDetail?
}
