/*
 * Singleton continuation whose context is the empty context and whose resumeWith discards any
 * result. No code runs on resumption.
 */
package app.flow;

import continuations.Continuation;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class NoOpContinuation implements Continuation<Object> {

    @Override
    public final CoroutineContext getContext() {
        return NoOpContinuation.emptyContext;
    }

    @Override
    public final void resumeWith(Object o) {
        //Do nothing (NOOP)
    }

    /**
     * Initialized before instance, but getContext reads it only at call time.
     */
    public static final EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
    public static final NoOpContinuation instance = new NoOpContinuation();
}
