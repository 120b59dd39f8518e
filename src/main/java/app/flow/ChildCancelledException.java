/*
 * Cancellation exception that has a message but no stack trace. SafeProducerCoroutine treats it as
 * already handled rather than cancelling itself.
 */
package app.flow;

import java.util.concurrent.CancellationException;

public final class ChildCancelledException extends CancellationException {
    @Override
    public final Throwable fillInStackTrace() {
        ChildCancelledException exception = this;
        exception.setStackTrace(new StackTraceElement[0]);
        return exception;
    }

    public ChildCancelledException(String message) {
        super(message);
    }
}
