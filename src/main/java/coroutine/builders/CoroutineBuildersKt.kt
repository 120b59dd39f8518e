package coroutine.builders

import dq.z_2
import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import coroutines.core.c_2
import coroutines.core.g0_2
import coroutines.core.g2_2
import coroutines.core.j2_2
import coroutines.core.m0_2
import coroutines.core.q0_2
import coroutines.core.q2_2
import coroutines.core.r_2
import coroutines.core.t0_2
import coroutines.core.v1_2
import coroutines.core.w1_2
import coroutines.core.x1_2
import coroutines.core.x_2
import coroutines.core.y_2
import coroutines.core.z0_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons

// Bit 0 of mask replaces the given context with the empty one.
public fun <T> CoroutineScope.async(
    context: x1_2,
    block: suspend CoroutineScope.() -> T,
    mask: Int
): m0_2<T> {
    // The merged context from x_2.b is used both to build m0_2 and to start it with DEFAULT.
    val newContext = x_2.b(this, if ((mask and 1) != 0) EmptyCoroutineContext else context)
    val coroutine = m0_2<T>(newContext, true)
    coroutine.s0(g0_2.DEFAULT, coroutine, block)
    return coroutine
}

public fun fp.j_2.getValue(p: gn.k_2): Any? = invoke()

// Bit 0 of mask replaces the given context with the empty one; bit 1 selects the default start.
public fun CoroutineScope.launch(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
    mask: Int
): g2_2 {
    val launchContext = if ((mask and 1) != 0) EmptyCoroutineContext else context
    // With bit 1 clear the start is UNDISPATCHED rather than DEFAULT.
    val start = if ((mask and 2) != 0) g0_2.DEFAULT else g0_2.UNDISPATCHED
    val newContext = x_2.b(this, launchContext)
    val coroutine = if (start == g0_2.LAZY) w1_2(newContext, block) else g2_2(newContext, true)
    coroutine.s0(start, coroutine, block)
    return coroutine
}

/**
 * Blocks the calling thread until the coroutine completes, then returns its result or rethrows its
 * failure.
 */
public fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T {
    val currentThread: Thread = Thread.currentThread()
    val contextInterceptor = context[ContinuationInterceptor]
    val eventLoop: z0_2?
    var newContext: CoroutineContext
    // With no interceptor in the context, the event loop from j2_2.a() is added so the coroutine
    // runs on this thread.
    if (contextInterceptor == null) {
        eventLoop = j2_2.a()
        newContext = x_2.a(EmptyCoroutineContext, context + eventLoop, true)
        val defaultDispatcher = t0_2.a
        // The default dispatcher is added only when the merged context still has no interceptor.
        if (newContext !== defaultDispatcher && newContext[ContinuationInterceptor] == null) {
            newContext = newContext + defaultDispatcher
        }
    } else {
        if (contextInterceptor is z0_2) {
            val interceptorLoop = contextInterceptor
        }
        eventLoop = j2_2.a.get()
        newContext = x_2.a(EmptyCoroutineContext, context, true)
        val defaultDispatcher = t0_2.a
        if (newContext !== defaultDispatcher && newContext[ContinuationInterceptor] == null) {
            newContext = newContext + defaultDispatcher
        }
    }
    val coroutine = c_2<T>(newContext, currentThread, eventLoop)
    coroutine.s0(g0_2.DEFAULT, coroutine, block)

    // Process events of the blocking loop on this thread until the coroutine completes.
    val blockingEventLoop = coroutine.e
    // B0(false) is paired with z0(false) in finally, so the two stay balanced even when an
    // interrupt throws.
    blockingEventLoop?.B0(false)
    try {
        while (true) {
            // Thread.interrupted() clears the flag. The coroutine is cancelled with the same
            // exception that is then thrown to the caller.
            if (Thread.interrupted()) {
                val interrupted = InterruptedException()
                coroutine.E(interrupted)
                throw interrupted
            }

            // Without an event loop, Long.MAX_VALUE parks with no practical timeout. Only an
            // unpark, an interrupt or a spurious wakeup ends the park.
            val parkNanos = blockingEventLoop?.C0() ?: Long.MAX_VALUE

            // Completion is checked after C0 so events that finished the coroutine are seen before
            // parking.
            if (coroutine.U()) {
                break
            }
            LockSupport.parkNanos(coroutine, parkNanos)
        }
    } finally {
        blockingEventLoop?.z0(false)
    }
    // An r_2 state carries the failure in a; any other state is the result.
    val state = v1_2.a(coroutine.X())
    val exceptional = state as? r_2
    if (exceptional != null) {
        throw exceptional.a
    }
    return state as T
}

public fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T =
    runBlocking(EmptyCoroutineContext, block)

public fun <T> withContext(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T,
    continuation: Continuation<T>
): Any? {
    val oldContext = continuation.context
    // If the fold over y_2.g stays false, the context is simply added; otherwise x_2.a merges it.
    val newContext = if (!context.fold(false, y_2.g)) {
        oldContext + context
    } else {
        x_2.a(oldContext, context, false)
    }
    oc.b_2.c(newContext)
    // An identical context needs no dispatch, so the block runs directly.
    return if (newContext === oldContext) {
        val coroutine = z_2(continuation, newContext)
        eq.b_2.d(coroutine, coroutine, block)
    } else if (newContext[ContinuationInterceptor] != oldContext[ContinuationInterceptor]) {
        // Different dispatcher: dispatch the block and suspend unless it has already completed.
        val coroutine = q0_2(continuation, newContext)
        eq.a_2.a(block, coroutine, coroutine)
        // Decision states: 0 undecided, 1 suspended, 2 completed. Any nonzero value other than 2
        // means a second suspension attempt.
        val decision = q0_2.e
        do {
            val current = decision.get(coroutine)
            if (current != 0) {
                if (current != 2) {
                    throw IllegalStateException("Already suspended")
                }
                val state = v1_2.a(coroutine.X())
                if (state is r_2) {
                    throw state.a
                }
                return state
            }
        } while (!decision.compareAndSet(coroutine, 0, 1))
        // Winning the 0 to 1 CAS means the block has not completed yet, so the caller suspends.
        CoroutineSingletons.COROUTINE_SUSPENDED
    } else {
        // Same dispatcher: run the block in place with the new thread context.
        val coroutine = q2_2(continuation, newContext)
        val coroutineContext = coroutine.c
        // The thread context is replaced for the block and restored in finally even if the block
        // throws.
        val oldValue = dq.g0_2.c(coroutineContext, null)
        try {
            eq.b_2.d(coroutine, coroutine, block)
        } finally {
            dq.g0_2.a(coroutineContext, oldValue)
        }
    }
}
