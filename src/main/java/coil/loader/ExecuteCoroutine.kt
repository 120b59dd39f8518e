/*
 * Runs ExecuteJobCoroutine as a Deferred child of this scope and returns its awaited result; when
 * request.c is an o6.a_2, it registers the Deferred first.
 */
package coil.loader

import coil.loader.j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun CoroutineScope.ExecuteCoroutine(loader: j_2, request: m6.h_2): Any? {
    val coroutineScope = this
    // With Main.immediate, the body starts without re-dispatching when the caller is already on
    // the main thread.
    val deferred = coroutineScope.async(Dispatchers.Main.immediate, start = CoroutineStart.DEFAULT) {
            ExecuteJobCoroutine(
                loader = loader,
                request = request
            )
        }
    val target = request.c
    if (target is o6.a_2) {
        r6.h_2.c(target.j())
            .a(deferred)
    }
    return deferred.await()
}
