/*
 * Continuation that hands results to a delegate but reports its own CoroutineContext. It also
 * exposes the delegate as the caller frame for stack-frame walking.
 */
package app.flow;

import continuations.Continuation;

import kotlin.coroutines.CoroutineContext;

import stackframes.CoroutineStackFrame;

/** @param <T> the type of data sent to the flow's receivers */
public final class ContextContinuation<T> implements Continuation<T>, CoroutineStackFrame {
    public final Continuation<T> delegate;
    public final CoroutineContext context;

    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public final void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> delegate = this.delegate;
        // The delegate is the caller frame only when it is itself a CoroutineStackFrame. Otherwise
        // null is returned, which ends the frame chain here.
        if (delegate instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) delegate;
        }
        return null;
    }

    public ContextContinuation(Continuation<? super T> continuation, CoroutineContext context) {
        // The unchecked cast narrows the ? super T continuation to Continuation<T>. resumeWith
        // passes results through untyped, so no value is ever cast on the way.
        this.delegate = (Continuation<T>) continuation;
        this.context = context;
    }

}
