/*
 * The listener callbacks do nothing, so the class is mainly a holder for runUndispatched. That
 * method runs a block on the current thread, then settles the parent coroutine with whatever the
 * block produced.
 */
package app.coroutine

import job.CompletedWithError
import job.WAITING_FOR_CHILDREN
import job.unwrapState
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import listener.StateListener
import scope.ScopedCoroutine
import state.StateChange

class UndispatchedRunner : StateListener<StateChange> {
    override fun onStart(value: StateChange) = Unit

    override fun onUpdate(value: StateChange) = Unit

    override fun onEnd(value: StateChange) = Unit

    companion object {
        /**
         * Runs [block] in place and completes [parent] with its result,
         * or returns [COROUTINE_SUSPENDED] when the result is not available yet.
         */
        @JvmStatic
        fun runUndispatched(
            parent: ScopedCoroutine,
            child: ScopedCoroutine,
            block: (ScopedCoroutine, ScopedCoroutine) -> Any?,
        ): Any? {
            // The block gets the child first, then the parent. A throw is wrapped as
            // CompletedWithError, so it takes the same completion path as a normal result.
            var attempt: Any? = try {
                block(child, parent)
            } catch (e: Throwable) {
                CompletedWithError(e, false)
            }
            // A suspended block leaves the parent untouched, because its result arrives later.
            if (attempt !== COROUTINE_SUSPENDED) {
                val handled = parent.completeOnce(attempt)
                // A parent still waiting for children yields COROUTINE_SUSPENDED. An error outcome
                // is rethrown as its cause, and any other state is unwrapped to the plain value.
                attempt = if (handled !== WAITING_FOR_CHILDREN) {
                    if (handled is CompletedWithError) {
                        throw handled.cause
                    }
                    unwrapState(handled)
                } else {
                    COROUTINE_SUSPENDED
                }
            }
            return attempt
        }
    }
}
