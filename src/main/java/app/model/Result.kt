package app.model

import app.errors.ErrorMessages

sealed class Result<out T> {
    data class Success<out T>(@JvmField val data: T) : Result<T>()
    data class Error(
        val exception: Exception? = null,
        val meta: ErrorDetail? = null,
        val code: String? = null,
        private val message: String? = null,
        val data: Any? = null,
        val type: ErrorCode? = ErrorCode.NONE,
    ) : Result<Nothing>() {
        /**
         * Without a message, returns what describeError gives for code -1 and no detail.
         */
        fun getMessage(): String = message ?: ErrorMessages.describeError(-1, null)

        /** The message to show the user: the same text as getMessage. */
        fun errorMessage(): String = getMessage()
    }
}

/**
 * The message of an error, or what describeError gives for code -1 when it has none. The
 * constructor's message is private; Kotlin callers read it through this (import app.model.message).
 */
val Result.Error.message: String
    get() = getMessage()
