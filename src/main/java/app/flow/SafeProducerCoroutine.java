/*
 * Scope coroutine with custom job-exception handling. It treats a ChildCancelledException as
 * already handled; any other error goes to cancelImpl.
 */
package app.flow;

import continuations.Continuation;

import coroutineinternals.ScopeCoroutine;

import kotlin.coroutines.CoroutineContext;

/** @param <T> the type of data sent to the flow's receivers */
public final class SafeProducerCoroutine<T> extends ScopeCoroutine<T> {

    @Override
    public final boolean handleJobException(Throwable t) {
        if (t instanceof ChildCancelledException) {
            return true;
        }
        // Whatever cancelImpl returns is reported as whether the exception was handled.
        return cancelImpl(t);
    }

    public SafeProducerCoroutine(Continuation<? super T> continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
