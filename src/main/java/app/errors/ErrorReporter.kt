package app.errors

import android.util.Log

/**
 * Where the CRM SDK's code hands an exception it caught and will not rethrow: it is written to
 * the log under the SDK's tag, with its stack trace.
 */
object ErrorReporter {
    @JvmStatic
    fun report(e: Throwable) {
        Log.e("BluxClient", e.message, e)
    }
}
