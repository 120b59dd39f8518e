/*
 * CancellationException that records the FlowCollector passed in as owner and builds no stack
 * trace.
 */
package app.flow;

import flows.FlowCollector;

import java.util.concurrent.CancellationException;

/**
 * Exception to use in flow implementations to stop collecting
 */
public final class AbortFlowException extends CancellationException {
    /**
     * Marked transient, so the collector is not written out if the exception is serialized.
     */
    public final transient FlowCollector<?> owner;

    public AbortFlowException(FlowCollector<?> flowCollector) {
        super("Flow was aborted, no more elements needed");
        owner = flowCollector;
    }

    /**
     * An empty trace is set and this is returned, so no stack is ever captured.
     */
    @Override
    public final Throwable fillInStackTrace() {
        AbortFlowException exception = this;
        exception.setStackTrace(new StackTraceElement[0]);
        return exception;
    }
}
