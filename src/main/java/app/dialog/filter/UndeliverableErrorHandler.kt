package app.dialog.filter

import io.reactivex.rxjava3.exceptions.UndeliverableException
import logging.AppLogger
import java.io.IOException
import java.net.SocketException
import kr.co.quavorix.brandi_app.RootApplication

class UndeliverableErrorHandler(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        // Kind 0 ignores its input and always returns 200.
        0 -> 200
        else -> {
            val e = p as Throwable
            val h = RootApplication.instance
            // An UndeliverableException is unwrapped to its cause, which must be non-null. The when
            // below tests the unwrapped error.
            val err = if (e is UndeliverableException) e.cause!! else e
            // Network and interruption errors are ignored, programming errors go to the thread's handler, the rest is logged
            when (err) {
                is IOException -> {}
                is SocketException -> {
                }
                is InterruptedException -> {
                }
                is NullPointerException, is IllegalArgumentException -> {
                    Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), err)
                }
                is IllegalStateException -> {
                    Thread.currentThread().uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), err)
                }
                else -> {
                    AppLogger.logError("Undeliverable exception received, not sure what to do", e)
                }
            }
        }
    }
}
