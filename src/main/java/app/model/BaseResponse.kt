package app.model

/**
 * The envelope every API response shares: its "meta" part.
 */
abstract class BaseResponse {
    abstract val meta: ErrorDetail?

    /** The meta part, for callers that read it through a function; null when the response had none. */
    open fun responseMeta(): ErrorDetail? = meta
}
