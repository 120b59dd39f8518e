package app.compose.filter

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext

internal suspend fun AwaitPointerEventScope.awaitEachGestureBody(
    coroutineContext: CoroutineContext,
    block: suspend AwaitPointerEventScope.() -> Unit
) {
    while (coroutineContext.isActive) {
        try {
            block()

            // Wait for all pointers to be up. Gestures start when a finger goes down and end when the
            // last finger goes up.
            awaitAllPointersUp()
        } catch (e: CancellationException) {
            // A cancellation while the context is still active ends only the current gesture, and
            // the loop waits for all pointers up. Otherwise it rethrows and the loop ends.
            if (coroutineContext.isActive) {
                awaitAllPointersUp()
            } else {
                throw e
            }
        }
    }
}
