/*
 * Funnels a set of alias methods into android.util.Log at debug, verbose, info, warn or error
 * level, under the tag AppLogger unless the caller passes a tag. A message is logged through
 * toString(), so a null message appears as "null". In the methods that take both e and throwable,
 * e is logged only when throwable is null, and the message is logged without a stack trace when
 * both are null.
 */
package logging

import android.util.Log

/**
 * The app's logger. Every call goes to android.util.Log under one tag.
 *
 * Calls of the shape `(e, message, e)` pass the exception twice; the last argument is the
 * throwable whose stack trace is logged, the first the one the message is about.
 */
object AppLogger {

    private const val TAG = "AppLogger"

    // Debug

    @JvmStatic
    fun debug(message: String?) {
        // Calling toString() on a null String? gives the text "null", so no call throws on a null
        // message.
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun debug(tag: String, message: String?) {
        // Only this method and the three-argument log use the caller's tag, and both log at debug
        // level.
        Log.d(tag, message.toString())
    }

    @JvmStatic
    fun d(message: String?) = debug(message)

    @JvmStatic
    fun logDebug(message: String?) = debug(message)

    @JvmStatic
    fun log(message: String?) = debug(message)

    @JvmStatic
    fun log(tag: String, message: String?) = debug(tag, message)

    @JvmStatic
    fun log(tag: String, message: String?, throwable: Throwable?) {
        // This log overload stays at debug level even when it is given a throwable.
        Log.d(tag, message.toString(), throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun log(e: Throwable?, message: String?, throwable: Throwable? = null) {
        // The call is made at debug level, not error level, although its shape matches the error
        // methods.
        Log.d(TAG, message.toString(), throwable ?: e)
    }

    @JvmStatic
    fun print(message: String?) = debug(message)

    @JvmStatic
    fun trace(message: String?) = debug(message)

    @JvmStatic
    fun logTracker(message: String?) = debug(message)

    @JvmStatic
    fun logBody(message: String?) = debug(message)

    // Verbose and info

    @JvmStatic
    fun verbose(message: String?) {
        Log.v(TAG, message.toString())
    }

    @JvmStatic
    fun info(message: String?) {
        Log.i(TAG, message.toString())
    }

    @JvmStatic
    fun i(message: String?) = info(message)

    // Warnings

    @JvmStatic
    fun warn(message: String?) {
        Log.w(TAG, message.toString())
    }

    @JvmStatic
    fun warning(message: String?) = warn(message)

    @JvmStatic
    fun w(message: String?) = warn(message)

    // Errors

    @JvmStatic
    fun error(message: String?) {
        Log.e(TAG, message.toString())
    }

    @JvmStatic
    @JvmOverloads
    fun error(e: Throwable?, message: String?, throwable: Throwable? = null) {
        // Every error alias that takes a throwable ends here at error level under TAG.
        Log.e(TAG, message.toString(), throwable ?: e)
    }

    @JvmStatic
    fun e(message: String?) = error(message)

    @JvmStatic
    @JvmOverloads
    fun e(e: Throwable?, message: String?, throwable: Throwable? = null) = error(e, message, throwable)

    @JvmStatic
    fun logError(message: String?) = error(message)

    /**
     * e is passed as null, so only the given throwable can supply the stack trace.
     */
    @JvmStatic
    fun logError(message: String?, throwable: Throwable?) = error(null, message, throwable)

    @JvmStatic
    @JvmOverloads
    fun logError(e: Throwable?, message: String?, throwable: Throwable? = null) = error(e, message, throwable)

    @JvmStatic
    @JvmOverloads
    fun exception(e: Throwable?, message: String?, throwable: Throwable? = null) = error(e, message, throwable)

    @JvmStatic
    @JvmOverloads
    fun logException(e: Throwable?, message: String?, throwable: Throwable? = null) = error(e, message, throwable)

    @JvmStatic
    @JvmOverloads
    fun report(e: Throwable?, message: String?, throwable: Throwable? = null) = error(e, message, throwable)

    @JvmStatic
    @JvmOverloads
    fun errorWithCause(e: Throwable?, message: String?, throwable: Throwable? = null) = error(e, message, throwable)
}
