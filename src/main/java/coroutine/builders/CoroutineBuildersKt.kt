@file:JvmName("CoroutineBuildersKt")

package coroutine.builders

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async as startAsync
import kotlinx.coroutines.launch as startLaunch
import kotlinx.coroutines.runBlocking as runBlockingOn
import kotlinx.coroutines.withContext as switchContext

// Bit 0 of mask replaces the given context with the empty one. Java callers pass a null context
// with the bit set.
public fun <T> CoroutineScope.async(
    context: CoroutineContext?,
    block: suspend CoroutineScope.() -> T,
    mask: Int
): Deferred<T> {
    // The scope's context merged with the given one is used to start the coroutine with DEFAULT.
    return startAsync(if ((mask and 1) != 0) EmptyCoroutineContext else context!!, CoroutineStart.DEFAULT, block)
}

public fun (() -> Any?).getValue(p: KProperty<*>): Any? = invoke()

// Bit 0 of mask replaces the given context with the empty one; bit 1 selects the default start.
public fun CoroutineScope.launch(
    context: CoroutineContext?,
    block: suspend CoroutineScope.() -> Unit,
    mask: Int
): Job {
    val launchContext = if ((mask and 1) != 0) EmptyCoroutineContext else context!!
    // With bit 1 clear the start is UNDISPATCHED rather than DEFAULT.
    val start = if ((mask and 2) != 0) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED
    return startLaunch(launchContext, start, block)
}

/**
 * Blocks the calling thread until the coroutine completes, then returns its result or rethrows its
 * failure.
 */
public fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    runBlockingOn(context, block)

public fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T =
    runBlocking(EmptyCoroutineContext, block)

/**
 * withContext called with an explicit continuation: returns the block's result, or
 * COROUTINE_SUSPENDED when it suspended and will resume continuation later.
 */
public fun <T> withContext(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T,
    continuation: Continuation<T>
): Any? {
    val call: suspend () -> T = { switchContext(context, block) }
    return call.startCoroutineUninterceptedOrReturn(continuation)
}
